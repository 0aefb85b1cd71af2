/*
 * Runs a finite-state automaton over the words of a text, as tagged by FreelingAnalyzer, to pull
 * out resources and their quantities. The constructor fills two parallel tables indexed by state
 * and input class: one gives the next state, the other the Action to run. For each word, rocognize
 * maps the word to an input class with getInput, runs the action for the current state, then moves
 * to the next state. All actions share one StringBuilder and one Quantity per call. Any resource
 * an action returns goes into the valid or the excluded list, and both lists grow across calls.
 */
package operativa.system;

import edu.stanford.nlp.ling.TaggedWord;

import java.util.ArrayList;
import java.util.List;

import operativa.actions.Action;
import operativa.actions.AddFalseResource;
import operativa.actions.AddQuantity;
import operativa.actions.AddWord;
import operativa.actions.DiscardChanges;
import operativa.actions.DiscardPartially;
import operativa.actions.NewResource;
import operativa.actions.NoAction;

public class SintacticGraph {

	/**
	 * states are represented by numbers, 0 being the initial one
	 */

	private static final int CANT_STATES = 9;
	/**
	 * Number of input classes; getInput returns a value from 0 to 13, so each value is a column
	 * index into both tables.
	 */
	private static final int CANT_INPUT = 14;
	/**
	 * Words here map to input 9, which getInput checks before anything else, so "no" counts as 9
	 * whatever its tag is. Entries must be lowercase because contain lowercases only the word it
	 * tests.
	 */
	private static final String[] negative_terms = { "no", "ningun", "nada",
			"pero", "ni", "tampoco", "menos", "correo", "mail" };

	/**
	 * Words here map to input 10. The match is exact, accents included, so "donaciones" does not
	 * match "donación".
	 */
	private static final String[] utils = { "donación", "donar", "dar", 
	"tengo", "entregar","regalar", "incluye", "regalo", "otorgar", "ayudar",
	"también", "necesitar", "precisa", "solicitar", "pedimos" };

	/**
	 * Transition table: states[s][i] is the state reached from state s on input class i.
	 */
	private int[][] states;

	/**
	 * Action table with the same shape as states; an action is looked up with the state as it was
	 * before the transition.
	 */
	private Action[][] actions;

	/**
	 * Resources whose isValid returned true; never cleared, so they pile up over repeated
	 * rocognize calls.
	 */
	private List<Resource> recursos;

	/**
	 * Resources that were produced but failed isValid; also never cleared.
	 */
	private List<Resource> excluidos;

	private FreelingAnalyzer freeling;

	public SintacticGraph() {
		recursos = new ArrayList<Resource>();
		excluidos = new ArrayList<Resource>();
		freeling = new FreelingAnalyzer();
		defineStates();
		defineActions();
	}

	/**
	 * Verify if a character is a digit.
	 * 
	 * @param x
	 *            character.
	 * @return whether the character is a digit.
	 */
	private boolean isDigit(char x) {
		// Only the ASCII digits 0 to 9 count, so other Unicode digits are not treated as numbers.
		if (x == '0' || x == '1' || x == '2' || x == '3' || x == '4'
				|| x == '5' || x == '6' || x == '7' || x == '8' || x == '9') {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Lowercases the word and then looks for an exact equal entry; a prefix or substring never
	 * matches.
	 */
	private boolean contain(String word, String[] words) {
		word = word.toLowerCase();
		for (int i = 0; i < words.length; i++) {
			if (words[i].equals(word)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Define states of automaton.
	 */
	private void defineStates() {
		states = new int[CANT_STATES][CANT_INPUT];

		// state 0
		states[0][0] = 0;
		states[0][1] = 0;
		states[0][2] = 0;
		states[0][3] = 0;
		states[0][4] = 0;
		states[0][5] = 1;
		states[0][6] = 1;
		states[0][7] = 0;
		states[0][8] = 0;
		// A negative term moves to state 8, which absorbs most inputs until a comma or period (3,
		// 4) returns to 0 or input 12 moves to 7.
		states[0][9] = 8;
		states[0][10] = 2;
		states[0][11] = 0;
		states[0][12] = 0;
		states[0][13] = 0;

		// state 1
		states[1][0] = 3;
		states[1][1] = 3;
		states[1][2] = 0;
		states[1][3] = 0;
		states[1][4] = 0;
		states[1][5] = 1;
		states[1][6] = 1;
		states[1][7] = 1;
		states[1][8] = 0;
		states[1][9] = 8;
		states[1][10] = 2;
		states[1][11] = 1;
		states[1][12] = 0;
		states[1][13] = 1;

		// state 2
		states[2][0] = 3;
		states[2][1] = 0;
		states[2][2] = 6;
		states[2][3] = 0;
		states[2][4] = 0;
		states[2][5] = 1;
		states[2][6] = 1;
		states[2][7] = 1;
		states[2][8] = 1;
		states[2][9] = 8;
		states[2][10] = 2;
		states[2][11] = 0;
		states[2][12] = 0;
		states[2][13] = 0;

		// state 3
		states[3][0] = 0;
		states[3][1] = 3;
		states[3][2] = 6;
		states[3][3] = 6;
		states[3][4] = 0;
		states[3][5] = 1;
		states[3][6] = 1;
		states[3][7] = 1;
		states[3][8] = 7;
		states[3][9] = 8;
		states[3][10] = 7;
		states[3][11] = 7;
		states[3][12] = 7;
		states[3][13] = 4;

		// state 4
		states[4][0] = 5;
		states[4][1] = 7;
		states[4][2] = 6;
		states[4][3] = 6;
		states[4][4] = 0;
		states[4][5] = 4;
		states[4][6] = 4;
		states[4][7] = 4;
		states[4][8] = 7;
		states[4][9] = 8;
		states[4][10] = 7;
		states[4][11] = 7;
		states[4][12] = 7;
		states[4][13] = 7;

		// state 5
		states[5][0] = 7;
		states[5][1] = 5;
		states[5][2] = 6;
		states[5][3] = 6;
		states[5][4] = 0;
		states[5][5] = 1;
		states[5][6] = 1;
		states[5][7] = 1;
		states[5][8] = 7;
		states[5][9] = 7;
		states[5][10] = 7;
		states[5][11] = 7;
		states[5][12] = 7;
		states[5][13] = 7;

		// state 6
		states[6][0] = 3;
		states[6][1] = 7;
		states[6][2] = 6;
		states[6][3] = 6;
		states[6][4] = 0;
		states[6][5] = 1;
		states[6][6] = 1;
		states[6][7] = 1;
		states[6][8] = 1;
		states[6][9] = 7;
		states[6][10] = 2;
		states[6][11] = 7;
		states[6][12] = 7;
		states[6][13] = 7;

		// state 7
		states[7][0] = 7;
		states[7][1] = 7;
		states[7][2] = 6;
		states[7][3] = 6;
		states[7][4] = 0;
		states[7][5] = 1;
		states[7][6] = 7;
		states[7][7] = 7;
		states[7][8] = 7;
		states[7][9] = 7;
		states[7][10] = 7;
		states[7][11] = 7;
		states[7][12] = 7;
		states[7][13] = 7;

		// state 8
		states[8][0] = 8;
		states[8][1] = 8;
		states[8][2] = 8;
		states[8][3] = 0;
		states[8][4] = 0;
		states[8][5] = 8;
		states[8][6] = 8;
		states[8][7] = 8;
		states[8][8] = 8;
		states[8][9] = 8;
		states[8][10] = 8;
		states[8][11] = 8;
		states[8][12] = 7;
		states[8][13] = 8;

	}

	/**
	 * Define actions to do in each step.
	 */
	private void defineActions() {
		// Each column of this table lines up with the same column of states, so adding an input
		// class means adding it in both tables.
		actions = new Action[CANT_STATES][CANT_INPUT];

		// estado 0
		actions[0][0] = new AddFalseResource();
		actions[0][1] = new NoAction();
		actions[0][2] = new NoAction();
		actions[0][3] = new NoAction();
		actions[0][4] = new NoAction();
		actions[0][5] = new AddQuantity();
		actions[0][6] = new AddQuantity();
		actions[0][7] = new AddQuantity();
		actions[0][8] = new NoAction();
		actions[0][9] = new NoAction();
		actions[0][10] = new NoAction();
		actions[0][11] = new NoAction();
		actions[0][12] = new NoAction();
		actions[0][13] = new NoAction();

		// estado 1
		actions[1][0] = new AddWord();
		actions[1][1] = new AddWord();
		actions[1][2] = new DiscardChanges();
		actions[1][3] = new DiscardChanges();
		actions[1][4] = new DiscardChanges();
		actions[1][5] = new AddQuantity();
		actions[1][6] = new AddQuantity();
		actions[1][7] = new AddQuantity();
		actions[1][8] = new DiscardChanges();
		actions[1][9] = new DiscardChanges();
		actions[1][10] = new DiscardChanges();
		actions[1][11] = new DiscardChanges();
		actions[1][12] = new DiscardChanges();
		actions[1][13] = new DiscardChanges();

		// estado 2
		actions[2][0] = new AddWord();
		actions[2][1] = new NoAction();
		actions[2][2] = new NoAction();
		actions[2][3] = new NoAction();
		actions[2][4] = new NoAction();
		actions[2][5] = new AddQuantity();
		actions[2][6] = new AddQuantity();
		actions[2][7] = new AddQuantity();
		actions[2][8] = new NoAction();
		actions[2][9] = new NoAction();
		actions[2][10] = new NoAction();
		actions[2][11] = new NoAction();
		actions[2][12] = new NoAction();
		actions[2][13] = new NoAction();

		// state 3 new resource
		actions[3][0] = new NewResource();
		actions[3][1] = new AddWord();
		actions[3][2] = new NewResource();
		actions[3][3] = new NewResource();
		actions[3][4] = new NewResource();
		actions[3][5] = new NewResource();
		actions[3][6] = new NewResource();
		actions[3][7] = new NewResource();
		actions[3][8] = new NewResource();
		actions[3][9] = new NewResource();
		actions[3][10] = new NewResource();
		actions[3][11] = new NewResource();
		actions[3][12] = new NewResource();
		actions[3][13] = new AddWord();

		// state 4
		actions[4][0] = new AddWord();
		actions[4][1] = new DiscardPartially();
		actions[4][2] = new DiscardPartially();
		actions[4][3] = new DiscardPartially();
		actions[4][4] = new DiscardPartially();
		actions[4][5] = new AddWord();
		actions[4][6] = new AddWord();
		actions[4][7] = new AddWord();
		actions[4][8] = new DiscardPartially();
		actions[4][9] = new DiscardPartially();
		actions[4][10] = new DiscardPartially();
		actions[4][11] = new DiscardPartially();
		actions[4][12] = new DiscardPartially();
		actions[4][13] = new DiscardPartially();

		// state 5
		actions[5][0] = new NewResource();
		actions[5][1] = new AddWord();
		actions[5][2] = new NewResource();
		actions[5][3] = new NewResource();
		actions[5][4] = new NewResource();
		actions[5][5] = new NewResource();
		actions[5][6] = new NewResource();
		actions[5][7] = new NewResource();
		actions[5][8] = new NewResource();
		actions[5][9] = new NewResource();
		actions[5][10] = new NewResource();
		actions[5][11] = new NewResource();
		actions[5][12] = new NewResource();
		actions[5][13] = new NewResource();

		// state 6
		actions[6][0] = new AddWord();
		actions[6][1] = new NoAction();
		actions[6][2] = new NoAction();
		actions[6][3] = new NoAction();
		actions[6][4] = new NoAction();
		actions[6][5] = new AddQuantity();
		actions[6][6] = new AddQuantity();
		actions[6][7] = new AddQuantity();
		actions[6][8] = new AddQuantity();
		actions[6][9] = new NoAction();
		actions[6][10] = new NoAction();
		actions[6][11] = new NoAction();
		actions[6][12] = new NoAction();
		actions[6][13] = new NoAction();

		// state 7
		actions[7][0] = new AddFalseResource();
		actions[7][1] = new NoAction();
		actions[7][2] = new NoAction();
		actions[7][3] = new NoAction();
		actions[7][4] = new NoAction();
		actions[7][5] = new AddQuantity();
		actions[7][6] = new NoAction();
		actions[7][7] = new NoAction();
		actions[7][8] = new NoAction();
		actions[7][9] = new NoAction();
		actions[7][10] = new NoAction();
		actions[7][11] = new NoAction();
		actions[7][12] = new NoAction();
		actions[7][13] = new NoAction();

		// state 8
		actions[8][0] = new AddFalseResource();
		actions[8][1] = new NoAction();
		actions[8][2] = new NoAction();
		actions[8][3] = new NoAction();
		actions[8][4] = new NoAction();
		actions[8][5] = new NoAction();
		actions[8][6] = new NoAction();
		actions[8][7] = new NoAction();
		actions[8][8] = new NoAction();
		actions[8][9] = new NoAction();
		actions[8][10] = new NoAction();
		actions[8][11] = new NoAction();
		actions[8][12] = new NoAction();
		actions[8][13] = new NoAction();

	}

	/**
	 * The order of the tests matters: word-based checks come before tag checks, so "de" returns 13
	 * even when its tag would give 11. An empty word reaches charAt(0) and throws.
	 */
	private int getInput(TaggedWord w) {
		String tag = w.tag();

		if (contain(w.word(), negative_terms)) {
			return 9;
		} else if (contain(w.word(), utils) || tag.startsWith("vm") || tag.startsWith("vs")) {
			return 10;
		} else if (w.word().equals("de") || w.word().equals("para")) {
			return 13;
		} else if (tag.equals("nc0p000") || tag.equals("nc0s000")) {
			return 0;
		} else if (tag.equals("aq0000")) {
			return 1;
		} else if ((tag.equals("cc") && w.word().equals("y"))||w.word().equals("con"))
			return 2;
		else if (tag.equals("fc"))
			return 3;
		else if (tag.equals("fp"))
			return 4;
		else if (tag.equals("z0") || tag.equals("dn0000") || isDigit(w.word().charAt(0))) {
			// A word counts as a number if Freeling tags it as one or if its first character is a
			// digit, so "3kg" gives 5.
			return 5;
		} else if (tag.equals("di0000") || tag.equals("pi000000") || tag.equals("pn000000")) {
			return 6;
		} else if (tag.equals("dp0000")) {
			return 7;
		} else if (tag.equals("da0000")) {
			return 8;
		} else if (tag.equals("sp000")) {
			return 11;
		} else {
			return 12;
		}
	}

	/**
	 * Receive a text and execute the automaton behavior.
	 * 
	 * @param text
	 *            text to process.
	 */
	public void rocognize(String text) {
		// Trace for "dono 3 camisas" if "dono" gets a tag starting with vm: the verb gives 10, so
		// state 0 moves to 2 with no action. "3" gives 5, runs AddQuantity and moves to 1.
		// "camisas" gives 0, runs AddWord and moves to 3. After the loop, the action in row 3,
		// column 12 is NewResource.
		int state = 0;
		List<TaggedWord> lw = freeling.analyze(text);
		// Text with no tagged words, such as a non-breaking space alone, holds no resource.
		if (lw.isEmpty())
			return;

		StringBuilder sb = new StringBuilder();
		Resource r = null;
		Quantity q = new Quantity();

		// process every word in the text
		for (TaggedWord w : lw) {
			// Every word yields one action and one transition; no word is skipped, including
			// punctuation.
			int input = getInput(w);
			Action action = actions[state][input];
			// The action runs against the pre-transition state and may change sb and q; it returns
			// a Resource only when one is finished.
			r = action.execute(w, sb,q);
			// The state changes only after the action, so the next word's action is read from the
			// new row.
			state = states[state][input];

			// if a resource is detected
			if (r != null) {
				// Each finished resource is filed exactly once, either as accepted or as excluded.
				if (r.isValid())
					recursos.add(r);
				else
					excluidos.add(r);
			}
		}
		// After the loop, the action for input 12 (the catch-all column) in the final state is run
		// once more, so a word buffered in sb or a pending quantity in q can still become a
		// resource at the end of the text. This reuses the last tagged word.
		Action last = actions[state][12];
		// action for end marker and detected text 
		r = last.execute(lw.get(lw.size() - 1), sb,q);

		// The final flush is filed the same way as in the loop.
		if (r != null) {
			if (r.isValid())
				recursos.add(r);
			else
				excluidos.add(r);
		}
	}

	/**
	 * Returns the internal list itself, so callers see later additions and can change it.
	 */
	public List<Resource> getResources() {
		return recursos;
	}

	/**
	 * Returns the live list of excluded resources, in the order they were found.
	 */
	public List<Resource> getDiscard() {
		return excluidos;
	}

}
