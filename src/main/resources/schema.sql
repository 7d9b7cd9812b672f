-- Schema of a registry node's database. Loading it again does no harm.
-- Every concept table holds the elements' uri and name; rule and ontology also a type.
CREATE TABLE IF NOT EXISTS agent (uri VARCHAR(255) PRIMARY KEY, name VARCHAR(255));
CREATE TABLE IF NOT EXISTS axiom (uri VARCHAR(255) PRIMARY KEY, name VARCHAR(255));
CREATE TABLE IF NOT EXISTS inference_engine (uri VARCHAR(255) PRIMARY KEY, name VARCHAR(255));
CREATE TABLE IF NOT EXISTS language (uri VARCHAR(255) PRIMARY KEY, name VARCHAR(255));
CREATE TABLE IF NOT EXISTS organization (uri VARCHAR(255) PRIMARY KEY, name VARCHAR(255));
CREATE TABLE IF NOT EXISTS person (uri VARCHAR(255) PRIMARY KEY, name VARCHAR(255));
CREATE TABLE IF NOT EXISTS source (uri VARCHAR(255) PRIMARY KEY, name VARCHAR(255));
CREATE TABLE IF NOT EXISTS team (uri VARCHAR(255) PRIMARY KEY, name VARCHAR(255));
-- rule type: 1 declarative, 2 method, 3 derived, 4 translation
CREATE TABLE IF NOT EXISTS rule (uri VARCHAR(255) PRIMARY KEY, name VARCHAR(255), type INT);
-- ontology type: 1 language axiom set, 2 ontology
CREATE TABLE IF NOT EXISTS ontology (uri VARCHAR(255) PRIMARY KEY, name VARCHAR(255), type INT);

-- Registered publications and websites; submitter is the uri of a team.
CREATE TABLE IF NOT EXISTS publication (
    uri VARCHAR(255) PRIMARY KEY,
    name VARCHAR(255),
    full_name VARCHAR(255),
    english_description TEXT,
    english_example TEXT,
    url VARCHAR(1024),
    year VARCHAR(10),
    month VARCHAR(10),
    day VARCHAR(10),
    submitter VARCHAR(255),
    first_submission_date DATETIME,
    last_submission_date DATETIME
);
CREATE TABLE IF NOT EXISTS website (
    uri VARCHAR(255) PRIMARY KEY,
    name VARCHAR(255),
    full_name VARCHAR(255),
    english_description TEXT,
    english_example TEXT,
    url VARCHAR(1024),
    submitter VARCHAR(255),
    first_submission_date DATETIME,
    last_submission_date DATETIME
);

-- Every registered element with its URL.
CREATE OR REPLACE VIEW provenance_element AS
    SELECT uri, url FROM publication
    UNION ALL
    SELECT uri, url FROM website;
