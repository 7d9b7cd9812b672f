package iw.iwws.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class ConceptHelper {
	private static ConceptHelper helper = null;
	private static HashMap concepts = null;
	
	private ConceptHelper(){
		
	}
	/**
	 * Get the only instance of the ConceptHelper. 
	 * If it is called for the first time, then initialize the component, i.e., fill up the concept HashMap.
	 * 
	 * @return The one and only one instance of this class.
	 */
	public static synchronized ConceptHelper getInstance(){
		// The map is filled only here, so the lookups below need getInstance to have run first.
		// The ids must stay in step with the switch in ElementList.getLocalElementList.
		if(helper == null){
			helper = new ConceptHelper();
			concepts = new HashMap();
			//initialize concepts with conceptId value relationship
			concepts.put(new Integer(18), "agent");
			concepts.put(new Integer(7), "axiom");
			concepts.put(new Integer(15), "declarative rule");
			concepts.put(new Integer(8), "derived rule");
			concepts.put(new Integer(1), "inference engine");
			concepts.put(new Integer(10), "inference rule");
			concepts.put(new Integer(9), "language");
			concepts.put(new Integer(6), "language axiom set");
			concepts.put(new Integer(16), "method rule");
			concepts.put(new Integer(3), "ontology");
			concepts.put(new Integer(4), "organization");
			concepts.put(new Integer(13), "person");
			concepts.put(new Integer(2), "primitive rule");
			concepts.put(new Integer(14), "publication");
			concepts.put(new Integer(5), "source");
			concepts.put(new Integer(12), "team");
			concepts.put(new Integer(17), "translation rule");
			concepts.put(new Integer(19), "website");					
		}
		return helper;
	}
	
	/**
	 * Get the word for concept specified by conceptId
	 * 
	 * @param conceptId 
	 * @return word of the concept(lowercase)
	 */
	public String getConceptString(int conceptId){
		String concept = null;
		
		Set keys = concepts.keySet();
		Iterator iter = keys.iterator();
		while(iter.hasNext()){
			Integer key = (Integer)iter.next();
			if(key.intValue() == conceptId){
				concept = (String)concepts.get(key);
				break;
			}
		}			
		// null when the id is not a key.
		return concept;	
	}
	
	/**
	 * Get the concept id for word defined by concept
	 * 
	 * @param concept 
	 * @return conceptId
	 */
	public int getConceptCode(String concept){
		int conceptId = 0;	
		//clean concept
		concept = concept.replaceAll("_", " ");
		concept = concept.replaceAll("-", " ");
		concept = concept.toLowerCase();
		concept = concept.trim();
		
		Integer key = null;
		if(concepts.containsValue(concept)){
			Set keys = concepts.keySet();
			Iterator iter = keys.iterator();
			while(iter.hasNext()){
				key = (Integer) iter.next();
				String value = (String) concepts.get(key);
				if(value.equalsIgnoreCase(concept)){
					conceptId = key.intValue();
					break;
				}
			}
		}
		// 0 means not found; no concept uses that id.
		return conceptId;
	}
	
}
