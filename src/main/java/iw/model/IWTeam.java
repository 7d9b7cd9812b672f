package iw.model;

/**
 * A team of the registry, the submitter of an element; its short name is the team's name.
 */
public class IWTeam extends IWBase {
}
