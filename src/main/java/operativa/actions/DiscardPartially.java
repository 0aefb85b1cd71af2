/*
 * Builds a valid resource from the uppercased buffer, cut before its first " DE " or else its
 * first " PARA ", with the current quantity, then clears the buffer and quantity.
 */
package operativa.actions;

import edu.stanford.nlp.ling.TaggedWord;

import operativa.system.Quantity;
import operativa.system.Resource;

public class DiscardPartially implements Action
{
	@Override
	public Resource execute(TaggedWord word, StringBuilder buffer, Quantity quantity) {
		String name = buffer.toString().toUpperCase();
		// The added trailing space lets a connector at the very end match: "SACO DE" becomes "SACO
		// DE ", " DE " is found at index 4, and the name is cut to "SACO".
		String words = name + " ";
		//quitar parte del name a partir de los conectores
		if(words.indexOf(" DE ")!=-1)
			name = name.substring(0, words.indexOf(" DE "));
		else if(words.indexOf(" PARA ")!=-1)
			name = name.substring(0, words.indexOf(" PARA "));
		
		Resource out = new Resource(name, true);
		out.setCant(quantity.getValue());
		buffer.setLength(0);
		quantity.defaultValue();
		return out;
	}
}
