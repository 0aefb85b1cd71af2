package operativa.actions;

import edu.stanford.nlp.ling.TaggedWord;

import operativa.system.Quantity;
import operativa.system.Resource;

public class AddQuantity implements Action
{
	/**
	 * Takes a word written in digits, such as "3" or "20", as the pending quantity; any other word
	 * leaves the quantity as it is.
	 */
	@Override
	public Resource execute(TaggedWord word, StringBuilder buffer, Quantity quantity) {
		// Integer.parseInt also accepts a leading sign, so "-3" sets -3.
		try {
			quantity.setValue(Integer.parseInt(word.word()));
		} catch (NumberFormatException e) {
		}
		// Always null: a number only sets the pending quantity and yields no resource.
		return null;
	}
}
