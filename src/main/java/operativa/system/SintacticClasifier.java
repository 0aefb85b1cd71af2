package operativa.system;

import java.util.List;

/**
 * Feeds text through a syntactic graph and returns its resources plus those it discarded.
 */
public class SintacticClasifier implements Clasifier{

	@Override
	public List<Resource> clasify(String text) 
	{
		// A new graph per call, so only this text's resources are returned; empty text skips
		// recognition and returns none.
		SintacticGraph graph = new SintacticGraph();
		if(!text.isEmpty())
			graph.rocognize(text);

		List<Resource> out = graph.getResources();
		// Discarded entries are appended to the list the graph returned.
		out.addAll(graph.getDiscard());	
		return out;
	}
	
	
}
