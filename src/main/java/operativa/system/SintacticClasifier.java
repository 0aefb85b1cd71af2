package operativa.system;

import java.util.List;

/**
 * Feeds text through a syntactic graph and returns its resources plus those it discarded.
 */
public class SintacticClasifier implements Clasifier{

	private SintacticGraph graph = new SintacticGraph();
	
	@Override
	public List<Resource> clasify(String text) 
	{
		// Empty text skips recognition but still returns whatever the graph already holds.
		if(!text.isEmpty())
			graph.rocognize(text);

		List<Resource> out = graph.getResources();
		// Discarded entries are appended to the list the graph returned.
		out.addAll(graph.getDiscard());	
		return out;
	}
	
	
}
