/*
 * Splits characters from a CharReader into TreeNode2 tokens using two lexical states. State 0
 * gathers plain text, backslash escapes and a '$' or '#' followed by '{'. State 1 recognizes
 * operators, letter words, numbers, quoted strings and identifiers until '}' switches back.
 * nextToken reads the first character and dispatches to scanPrefix or scanSymbol, which test
 * literal characters against a long of candidate kinds (bit k stands for kind k) and fall back to
 * runMachine or runFullMachine, which simulate a set of automaton states on stateStack. Every scan
 * method leaves the best match in the shared tokenKind and matchLength and returns how many
 * characters it read, so nextToken can back up the surplus, build a token and apply
 * nextStateOfKind.
 */
package unnamed;

import com.twelvemonkeys.planted.DecoderStream;

import java.io.IOException;
import java.io.PrintStream;

public class TokenManager implements TokenRules {
/**
 * Current character code from the input source.
 */
public char currentChar;
/**
 * Stamp of the character step in progress. pushState compares it with markers so that a state is
 * pushed at most once per step, and clearMarkers restarts it when it reaches Integer.MAX_VALUE.
 */
public int generation;
/**
 * One slot per automaton state, holding the generation in which that state was last pushed by
 * pushState.
 */
private final int[] markers = new int[38];
/**
 * Bit tables for characters at or above 128. inSet and inSetTable pick a long by the top bits of a
 * byte and a bit by its low six bits.
 */
public static final long[] latin1Sets = {};
public static final long[] plane0Sets = {};
public static final long[] classSetsM = {};
public static final long[] classSetsE = {};
public static final long[] classSetsL = {};
public static final long[] unicodeSetsE = {};
public static final long[] classSetsK = {};
public static final long[] classSetsD = {};
/**
 * Successor lists for the automata. pushRange, pushTable and pushTableRange push the entries
 * between two indexes.
 */
public static final int[] transitionTable = {};
/**
 * Two halves per machine. runFullMachine alternates between [0,38) and [38,76), and runMachine
 * uses [0,8) and [8,16). States for the current character are popped from one half while
 * successors for the next character go into the other.
 */
private final int[] stateStack = new int[76];
/**
 * Next free slot in the half that receives successor states. After each character the machines
 * reset it to the base of the half just consumed.
 */
public int stackTop;

/**
 * Lexical state to switch to after each token kind, or -1 for no switch.
 */
public static final int nextStateOfKind[] = {
	-1, -1, 1, 1, -1, -1, -1, -1, -1, -1,
	-1, -1, -1, -1, -1, -1, -1, 0, -1, -1,
	-1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
	-1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
	-1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
	-1, -1, -1, -1, -1, -1, -1, -1, -1,
}
;

/**
 * Current lexical state.
 */
public int state = 0;

/**
 * Position of the last character of the current match.
 */
public int matchLength;

/**
 * Text for fixed token kinds.
 */
public static final String tokenTexts[] = {
	"", null, StringDecoder.decode(""), DecoderStream.l(""), null, null, null, null, null, null,
	null, null, null, null, StringDecoder.decode(""), DecoderStream.l(""), StringDecoder.decode(""), "", "",
	DecoderStream.l(""), StringDecoder.decode(""), DecoderStream.l(""), StringDecoder.decode(""), "", "", "",
	DecoderStream.l(""), "", StringDecoder.decode(""), DecoderStream.l(""), StringDecoder.decode(""),
	DecoderStream.l(""), StringDecoder.decode(""), DecoderStream.l(""), StringDecoder.decode(""),
	DecoderStream.l(""), StringDecoder.decode(""), DecoderStream.l(""), StringDecoder.decode(""), DecoderStream.l(""),
	StringDecoder.decode(""), DecoderStream.l(""), StringDecoder.decode(""), DecoderStream.l(""), StringDecoder.decode(""), "",
	"", "", DecoderStream.l(""), StringDecoder.decode(""), DecoderStream.l(""), "", StringDecoder.decode(""), null, null, null,
	null, null, null,
};

public static final String[] specialTokens = {
	DecoderStream.l(""),
	StringDecoder.decode(""),
};

/**
 * Bit (kind & 63) of word (kind >> 6) says whether nextToken returns a token of that kind. In this
 * single word, bits 4 to 8, 11 and 55 to 57 are clear, so those kinds are consumed and only their
 * lexical-state switch is applied.
 */
public static final long[] tokenKindFlags = {
	324259173170673167l,
}
;

/**
 * 496 sets bits 4 to 8, the same kinds that are clear in tokenKindFlags.
 */
public static final long[] flagsMask = {
	496l,
}
;

/**
 * Changes the lexical state.
 *
 * @param state the new state.
 */
public void setState(int state)
{
	// Only lexical states 0 and 1 exist. Any other value raises TokenException with code 2 and
	// leaves state unchanged.
	if ((state >= 2) || (state < 0))
		throw new TokenException(StringDecoder.decode("") + state + DecoderStream.l(""), 2);

	this.state = state;
}

/**
 * Makes every marker differ from the next generation value, so pushState accepts every state again
 * after generation has wrapped.
 */
private final void clearMarkers()
{
	// Starts one above Integer.MIN_VALUE, while every marker is set to Integer.MIN_VALUE itself. A
	// cleared marker therefore never equals the generation.
	generation = -2147483647;

	int marker = 38;

	while (marker-- > 0)
		markers[marker] = Integer.MIN_VALUE;
}

/**
 * Matches the second character of an operator or keyword.
 */
private final int scanInitial(long lastSet)
{
	try
	{
		currentChar = input.readNextChar();
	}
	catch (IOException ioe)
	{
		// End of input after one character: stepState may record an identifier of kind 53. The one
		// character read is reported as consumed.
		stepState(0, lastSet);
		return 1;
	}

	switch (currentChar)
	{
		case 38:
		{
			if ((lastSet & 0x8000000000l) != 0l)
				return acceptToken(1, 39);

			break;
		}
		// '=' after '>', '<', '=' or '!' gives kinds 29, 31, 33 or 35. Each first character passed
		// only its own bit, so at most one test succeeds.
		case 61:
		{
			if ((lastSet & 0x20000000l) != 0l)
				return acceptToken(1, 29);

			if ((lastSet & 0x80000000l) != 0l)
				return acceptToken(1, 31);

			if ((lastSet & 0x200000000l) != 0l)
				return acceptToken(1, 33);

			if ((lastSet & 0x800000000l) != 0l)
				return acceptToken(1, 35);

			break;
		}
		// A letter here continues the candidates that have it as their second letter. scanCharD
		// intersects its mask with lastSet, so for example "an" keeps bit 40 and "in" keeps bit
		// 44.
		case 97:
			return scanCharD(lastSet, 32768l);
		case 101:
		{
			// "ge", "le" and "ne" are recorded as kinds 30, 32 and 36 at position 1. scanBranch
			// then continues in identifier state 6, so a longer identifier overrides them.
			if ((lastSet & 0x40000000l) != 0l)
				return scanBranch(1, 30, 6);

			if ((lastSet & 0x100000000l) != 0l)
				return scanBranch(1, 32, 6);

			if ((lastSet & 0x1000000000l) != 0l)
				return scanBranch(1, 36, 6);

			break;
		}
		case 105:
			return scanCharD(lastSet, 1125899906842624l);
		case 109:
			return scanCharD(lastSet, 8796093022208l);
		case 110:
			return scanCharD(lastSet, 18691697672192l);
		case 111:
			return scanCharD(lastSet, 4503874505277440l);
		case 113:
		{
			if ((lastSet & 0x400000000l) != 0l)
				return scanBranch(1, 34, 6);

			break;
		}
		// After 'o', 'r' completes kind 42. Otherwise "tr" continues toward kind 14 through
		// scanCharD.
		case 114:
		{
			if ((lastSet & 0x40000000000l) != 0l)
				return scanBranch(1, 42, 6);

			return scanCharD(lastSet, 16384l);
		}
		case 116:
		{
			// After 'g' or 'l', 't' gives kind 26 or 28.
			if ((lastSet & 0x4000000l) != 0l)
				return scanBranch(1, 26, 6);

			if ((lastSet & 0x10000000l) != 0l)
				return scanBranch(1, 28, 6);

			break;
		}
		case 117:
			return scanCharD(lastSet, 65536l);
		case 124:
		{
			if ((lastSet & 0x20000000000l) != 0l)
				return acceptToken(1, 41);

			break;
		}
	}

	// No two-character form matched. stepState decides whether the first character starts an
	// identifier, and the machine resumes at position 1.
	return scanStep(0, lastSet);
}

/**
 * Matches the character after a '#' or '$' in lexical state 0.
 */
private final int scanTail(long lastSet)
{
	try
	{
		currentChar = input.readNextChar();
	}
	catch (IOException ioe)
	{
		// A lone '$' or '#' at end of input is reported as kind 1 of length one, through scanCase0
		// and the matchLength of 0 set by nextToken.
		scanCase0(0, lastSet);
		return 1;
	}

	switch (currentChar)
	{
		case 123:
		{
			if ((lastSet & 0x4l) != 0l)
				return acceptToken(1, 2);

			if ((lastSet & 0x8l) != 0l)
				return acceptToken(1, 3);

			break;
		}
	}

	// Any other character after '$' or '#' keeps the text run going in runMachine from the state
	// scanCase0 picks, starting at position 1.
	return scanChoice(0, lastSet);
}

/**
 * Matches the first character in lexical state 0.
 */
private final int scanPrefix()
{
	switch (currentChar)
	{
		case 35:
			return scanTail(8l);

		case 36:
			return scanTail(4l);

		// A backslash is recorded as kind 4, which tokenKindFlags skips, and runMachine continues
		// in state 2. Example: "\$" reaches state 2 with '$', sets kind 1 and matchLength 1, so
		// the two characters form one kind-1 token.
		case 92:
			return scanGroup(0, 4, 2);

		default:
			// Every other first character starts a plain text run in state 7.
			return runMachine(7, 0);
    }
}

/**
 * Runs the state machine of lexical state 0.
 *
 * @return the position after the scanned characters.
 */
private final int runMachine(int initialState, int matchLength)
{
	// The states for the first character occupy [0,1): base 0 and top 1. stackTop starts at 8, so
	// their successors fill the upper half.
	int lastStackPointer = 0;
	int oldStackPointer = 1;

	stackTop = 8;
	stateStack[0] = initialState;

	int kindDepth = Integer.MAX_VALUE;

	while (true)
	{
		// A fresh generation per character lets pushState deduplicate within a single step only.
		if (++generation == Integer.MAX_VALUE)
			clearMarkers();

		// Characters below 64 are tested as bit currentChar. Characters 64 to 127 use bit
		// (currentChar & 63). Larger ones go through inSet.
		if (currentChar < 64)
		{
			long lastSet = 1l << currentChar;

			do
			{
				switch (stateStack[--oldStackPointer])
				{
					case 0:
					{
						// Any character below 64 except '#' (35) and '$' (36) extends a kind-1
						// text run.
						if ((lastSet & ~0x1800000000l) != 0l)
						{
							if (kindDepth > 1)
								kindDepth = 1;

							pushRange(0, 3);
						}

						break;
					}

					case 2:
					{
						if ((lastSet & 0x1800000000l) != 0l)
						{
							if (kindDepth > 1)
								kindDepth = 1;

							pushRange(0, 3);
						}

						break;
					}

					// States 4 and 6 follow a '$' or a '#' that did not start "${" or "#{". Below
					// 64 they reject only a repeat of the same sign.
					case 4:
					{
						if ((lastSet & ~0x1000000000l) != 0l)
						{
							if (kindDepth > 1)
								kindDepth = 1;

							pushRange(0, 3);
						}

						break;
					}

					case 6:
					{
						if ((lastSet & ~0x800000000l) != 0l)
						{
							if (kindDepth > 1)
								kindDepth = 1;

							pushRange(0, 3);
						}

						break;
					}

					// A '#' moves to state 6 and a '$' to state 4 (below), so the check of the
					// character after the sign happens on the next step.
					case 5:
					{
						if (currentChar == 35)
							stateStack[stackTop++] = 6;

						break;
					}

					case 7:
					{
						if ((lastSet & ~0x1800000000l) != 0l)
						{
							if (kindDepth > 1)
								kindDepth = 1;

							pushRange(0, 3);
						}
						else if ((lastSet & 0x1800000000l) != 0l)
						{
							if (kindDepth > 1)
								kindDepth = 1;
						}

						if (currentChar == 35)
							stateStack[stackTop++] = 6;
						else if (currentChar == 36)
							stateStack[stackTop++] = 4;

						break;
					}

					case 3:
					{
						if (currentChar == 36)
							stateStack[stackTop++] = 4;

						break;
					}
				}
			}
			while (oldStackPointer != lastStackPointer);
		}
		else if (currentChar < 128)
		{
			long lastSet = 1l << (currentChar & 63);

			do
			{
				switch (stateStack[--oldStackPointer])
				{
					case 0:
					{
						// From 64 to 127, bit 28 stands for 92, the backslash, which ends a text
						// run.
						if ((lastSet & ~0x10000000l) != 0l)
						{
							if (kindDepth > 1)
								kindDepth = 1;

							pushRange(0, 3);
						}

						break;
					}

					case 4:
					case 6:
					{
						// The cleared bit 59 stands for 123, '{'. A '$' or '#' followed by '{' is
						// therefore never folded into text.
						if ((lastSet & 0xf7ffffffffffffffl) != 0l)
						{
							if (kindDepth > 1)
								kindDepth = 1;

							pushRange(0, 3);
						}

						break;
					}

					case 1:
					{
						if (currentChar == 92)
							stateStack[stackTop++] = 2;

						break;
					}

					case 7:
					{
						if ((lastSet & ~0x10000000l) != 0l)
						{
							if (kindDepth > 1)
								kindDepth = 1;

							pushRange(0, 3);
						}
						else if (currentChar == 92)
							stateStack[stackTop++] = 2;

						break;
					}

					case 2:
					{
						// In state 2 a second backslash also completes an escape of kind 1, just
						// like '#' or '$' in the branch below 64.
						if (currentChar == 92)
						{
							if (kindDepth > 1)
								kindDepth = 1;

							pushRange(0, 3);
						}

						break;
					}
				}
			}
			while (oldStackPointer != lastStackPointer);
		}
		else
		{
			// secondByte is the high byte of the character and firstByteLow is the low byte
			// shifted right by 6. firstBits tests bit (char & 63). firstByte and secondBits test
			// the high byte in a per-block table. Example: 0x4E2D gives secondByte 78, firstByte 1
			// and bit 14 of secondBits.
			int secondByte = currentChar >> 8;
			int firstByte = secondByte >> 6;
			long secondBits = 1l << (secondByte & 63);
			int firstByteLow = (currentChar & 255) >> 6;
			long firstBits = 1l << (currentChar & 63);

			do
			{
				switch (stateStack[--oldStackPointer])
				{
					case 0:
					case 4:
					case 6:
					case 7:
					{
						if (inSet(secondByte, firstByte, firstByteLow, secondBits, firstBits))
						{
							if (kindDepth > 1)
								kindDepth = 1;

							pushRange(0, 3);
						}

						break;
					}
				}
			}
			while (oldStackPointer != lastStackPointer);
		}

		// The match ends at the character just tested, whose position is the current matchLength
		// before the increment below.
		if (kindDepth != Integer.MAX_VALUE)
		{
			tokenKind = kindDepth;
			this.matchLength = matchLength;
			kindDepth = Integer.MAX_VALUE;
		}

		++matchLength;

		// Swaps halves: the filled half becomes the one to consume, its top goes to
		// oldStackPointer, and pushes restart at the old base. Example: first pass, base 0 becomes
		// 8. If nothing was pushed, stackTop is still 8 and scanning stops.
		int newStackPointer = oldStackPointer = stackTop;

		stackTop = lastStackPointer;

		// The stack alternates between its lower and upper half on each character.
		if (newStackPointer == (lastStackPointer = (8 - lastStackPointer)))
			return (matchLength);

		try
		{
			currentChar = input.readNextChar();
		}
		catch (IOException ioe)
		{
			// At end of input the returned count equals the characters read, so nextToken backs up
			// nothing beyond the recorded match.
			return (matchLength);
		}
	}
}

/**
 * Matches the first character in lexical state 1.
 */
private final int scanSymbol()
{
	switch (currentChar)
	{
		case 33:
		{
			tokenKind = 37;
			return scanInitial(34359738368l);
		}

		case 37:
			return acceptToken(0, 51);

		case 38:
			return scanInitial(549755813888l);

		case 40:
			return acceptToken(0, 19);

		case 41:
			return acceptToken(0, 20);

		case 42:
			return acceptToken(0, 45);

		case 43:
			return acceptToken(0, 46);

		case 44:
			return acceptToken(0, 24);

		case 45:
			return acceptToken(0, 47);

		// '.' is kind 18 unless state 1 finds digits after it, giving kind 10. ':' is kind 23
		// unless an identifier follows, giving kind 54 through state 8.
		case 46:
			return scanBranch(0, 18, 1);

		case 47:
			return acceptToken(0, 49);

		case 58:
			return scanBranch(0, 23, 8);

		case 60:
		{
			tokenKind = 27;
			return scanInitial(2147483648l);
		}

		case 61:
			return scanInitial(8589934592l);

		case 62:
		{
			tokenKind = 25;
			return scanInitial(536870912l);
		}

		case 63:
			return acceptToken(0, 48);

		case 91:
			return acceptToken(0, 21);

		case 93:
			return acceptToken(0, 22);

		case 97:
			return scanInitial(1099511627776l);

		case 100:
			return scanInitial(1125899906842624l);

		case 101:
			return scanInitial(8813272891392l);

		case 102:
			return scanInitial(32768l);

		// 1140850688 has bits 26 and 30, the kinds scanInitial completes for "gt" and "ge". For
		// 'l', 4563402752 has bits 28 and 32.
		case 103:
			return scanInitial(1140850688l);

		case 105:
			return scanInitial(17592186044416l);

		case 108:
			return scanInitial(4563402752l);

		case 109:
			return scanInitial(4503599627370496l);

		// 343597449216 has bits 16, 36 and 38: "null" (kind 16), "ne" (kind 36) and "not" (kind
		// 38).
		case 110:
			return scanInitial(343597449216l);

		case 111:
			return scanInitial(4398046511104l);

		case 116:
			return scanInitial(16384l);

		case 124:
			return scanInitial(2199023255552l);

		case 125:
			return acceptToken(0, 17);
	}

	// Every other first character, such as a digit, quote, letter or '#', goes straight to the
	// automaton from state 0.
	return (runFullMachine(0, 0));
}

/**
 * Each scanWord step first intersects the candidates with the mask of kinds spelled by the next
 * letter. If none remain, it falls back via scanStep at the current position. At end of input it
 * asks stepState one position further and returns the count read. This step reads the sixth
 * character of "instanceof".
 */
private final int scanWordN(long lastSet, long choiceMask)
{
	// choiceMask keeps only candidates that are still possible. A zero result means the letters
	// read so far matched only by their first characters.
	if ((choiceMask &= lastSet) == 0l)
		return scanStep(3, lastSet);

	try
	{
		currentChar = input.readNextChar();
	}
	catch (IOException ioe)
	{
		stepState(4, choiceMask);
		return 5;
	}

	switch (currentChar)
	{
		case 110:
			return scanWordC(choiceMask, 17592186044416l);

		default:
			return scanStep(4, choiceMask);
	}
}

/**
 * Reads the seventh character of "instanceof", expecting 'c'.
 */
private final int scanWordC(long lastSet, long choiceMask)
{
	if ((choiceMask &= lastSet) == 0l)
		return scanStep(4, lastSet);

	try
	{
		currentChar = input.readNextChar();
	}
	catch (IOException ioe)
	{
		stepState(5, choiceMask);
		return 6;
	}

	switch (currentChar)
	{
		case 99:
			return scanWordE(choiceMask, 17592186044416l);

		default:
			return scanStep(5, choiceMask);
	}
}

/**
 * Reads the fifth character. 'e' ends "false" as kind 15 and 'y' ends "empty" as kind 43, each at
 * position 4. 'a' continues "insta".
 */
private final int scanWordA(long lastSet, long choiceMask)
{
	if ((choiceMask &= lastSet) == 0l)
		return scanStep(2, lastSet);

	try
	{
		currentChar = input.readNextChar();
	}
	catch (IOException ioe)
	{
		stepState(3, choiceMask);
		return 4;
	}

	switch (currentChar)
	{
		case 97:
			return scanWordN(choiceMask, 17592186044416l);

		case 101:
		{
			if ((choiceMask & 0x8000l) != 0l)
				return scanBranch(4, 15, 6);

			break;
		}

		case 121:
		{
			if ((choiceMask & 0x80000000000l) != 0l)
				return scanBranch(4, 43, 6);

			break;
		}
	}

	return scanStep(3, choiceMask);
}

/**
 * Reads the tenth character of "instanceof". 'f' gives kind 44 at position 9, then continues as an
 * identifier.
 */
private final int scanWordF(long lastSet, long choiceMask)
{
	if ((choiceMask &= lastSet) == 0l)
		return scanStep(7, lastSet);

	try
	{
		currentChar = input.readNextChar();
	}
	catch (IOException ioe)
	{
		stepState(8, choiceMask);
		return 9;
	}

	switch (currentChar)
	{
		case 102:
		{
			if ((choiceMask & 0x100000000000l) != 0l)
				return scanBranch(9, 44, 6);

			break;
		}
	}

	return scanStep(8, choiceMask);
}

/**
 * Reads the eighth character of "instanceof", expecting 'e'.
 */
private final int scanWordE(long lastSet, long choiceMask)
{
	if ((choiceMask &= lastSet) == 0l)
		return scanStep(5, lastSet);

	try
	{
		currentChar = input.readNextChar();
	}
	catch (IOException ioe)
	{
		stepState(6, choiceMask);
		return 7;
	}

	switch (currentChar)
	{
		case 101:
			return scanWordO(choiceMask, 17592186044416l);

		default:
			return scanStep(6, choiceMask);
	}
}

/**
 * Reads the ninth character of "instanceof", expecting 'o'.
 */
private final int scanWordO(long lastSet, long choiceMask)
{
	if ((choiceMask &= lastSet) == 0l)
		return scanStep(6, lastSet);

	try
	{
		currentChar = input.readNextChar();
	}
	catch (IOException ioe)
	{
		stepState(7, choiceMask);
		return 8;
	}

	switch (currentChar)
	{
		case 111:
			return scanWordF(choiceMask, 17592186044416l);

		default:
			return scanStep(7, choiceMask);
	}
}

/**
 * Reads the fourth character. 'e' ends "true" (kind 14) and 'l' ends "null" (kind 16). 's' and 't'
 * continue "fals", "empt" and "inst".
 */
private final int scanWordD(long lastSet, long choiceMask)
{
	if ((choiceMask &= lastSet) == 0l)
		return scanStep(1, lastSet);

	try
	{
		currentChar = input.readNextChar();
	}
	catch (IOException ioe)
	{
		stepState(2, choiceMask);
		return 3;
	}

	switch (currentChar)
	{
		case 101:
		{
			if ((choiceMask & 0x4000l) != 0l)
				return scanBranch(3, 14, 6);

			break;
		}

		case 108:
		{
			if ((choiceMask & 0x10000l) != 0l)
				return scanBranch(3, 16, 6);

			break;
		}

		case 115:
			return scanWordA(choiceMask, 32768l);

		case 116:
			return scanWordA(choiceMask, 26388279066624l);
	}

	return scanStep(2, choiceMask);
}

/**
 * Reads the third character. 'd' ends "and" (40) or "mod" (52), 't' ends "not" (38) and 'v' ends
 * "div" (50). 'l', 'p', 's' and 'u' pass masks for the longer words to scanWordD.
 */
private final int scanCharD(long lastSet, long choiceMask)
{
	if ((choiceMask &= lastSet) == 0l)
		return scanStep(0, lastSet);

	try
	{
		currentChar = input.readNextChar();
	}
	catch (IOException ioe)
	{
		stepState(1, choiceMask);
		return 2;
	}

	switch (currentChar)
	{
		case 100:
		{
			if ((choiceMask & 0x10000000000l) != 0l)
				return scanBranch(2, 40, 6);

			if ((choiceMask & 0x10000000000000l) != 0l)
				return scanBranch(2, 52, 6);

			break;
		}

		case 108:
			return scanWordD(choiceMask, 98304l);

		case 112:
			return scanWordD(choiceMask, 8796093022208l);

		case 115:
			return scanWordD(choiceMask, 17592186044416l);

		case 116:
		{
			if ((choiceMask & 0x4000000000l) != 0l)
				return scanBranch(2, 38, 6);

			break;
		}

		case 117:
			return scanWordD(choiceMask, 16384l);

		case 118:
		{
			if ((choiceMask & 0x4000000000000l) != 0l)
				return scanBranch(2, 50, 6);

			break;
		}
	}

	return scanStep(1, choiceMask);
}

/**
 * Continues in the state machine of lexical state 0.
 */
private final int scanChoice(int state, long lastSet)
{
	return (runMachine(scanCase0(state, lastSet), state + 1));
}

/**
 * Picks the start state of lexical state 0 for the given candidates.
 *
 * @return the start state, or -1 if none.
 */
private final int scanCase0(int state, long lastSet)
{
	switch (state)
	{
		case 0:
		{
			if ((lastSet & 0x10l) != 0l)
				return 2;

			if ((lastSet & 0x4l) != 0l)
			{
				tokenKind = 1;
				return 4;
			}

			if ((lastSet & 0x8l) != 0l)
			{
				tokenKind = 1;
				return 6;
			}

			break;
		}
	}

	return (-1);
}

/**
 * Runs the state machine of lexical state 1.
 *
 * @return the position after the scanned characters.
 */
private final int runFullMachine(int initialState, int matchLength)
{
	int lastStackPointer = 0;
	int oldStackPointer = 1;

	stackTop = 38;
	stateStack[0] = initialState;

	int kindDepth = Integer.MAX_VALUE;

	while (true)
	{
		if (++generation == Integer.MAX_VALUE)
			clearMarkers();

		if (currentChar < 64)
		{
			long lastSet = 1l << currentChar;

			do
			{
				switch (stateStack[--oldStackPointer])
				{
					case 0:
					{
						// Bits 48 to 57 are the digits, so a digit starts an integer of kind 9.
						// '#' or '$' starts an identifier of kind 53.
						if ((lastSet & 0x3ff000000000000l) != 0l)
						{
							if (kindDepth > 9)
								kindDepth = 9;

							pushRange(4, 8);
						}
						else if ((lastSet & 0x1800000000l) != 0l)
						{
							if (kindDepth > 53)
								kindDepth = 53;

							pushState(6);
						}
						else if (currentChar == 39)
							pushRange(9, 13);
						else if (currentChar == 34)
							pushRange(14, 18);
						else if (currentChar == 58)
							stateStack[stackTop++] = 8;
						else if (currentChar == 46)
							pushState(1);

						break;
					}

					// After ':', an identifier start gives kind 54, which keeps growing in state
					// 9.
					case 8:
					{
						if ((lastSet & 0x1800000000l) != 0l)
						{
							if (kindDepth > 54)
								kindDepth = 54;

							pushState(9);
						}

						break;
					}

					case 9:
					{
						if ((lastSet & 0x3ff001000000000l) != 0l)
						{
							if (kindDepth > 54)
								kindDepth = 54;

							pushState(9);
						}

						break;
					}

					// After a leading '.', digits make a number of kind 10.
					case 1:
					{
						if ((lastSet & 0x3ff000000000000l) != 0l)
						{
							if (kindDepth > 10)
								kindDepth = 10;

							pushPair(1, 2);
						}

						break;
					}

					case 7:
					{
						if (currentChar == 58)
							stateStack[stackTop++] = 8;

						break;
					}

					// 0x280000000000 holds bits 43 and 45, '+' and '-', which may follow an
					// exponent letter before its digits.
					case 3:
					{
						if ((lastSet & 0x280000000000l) != 0l)
							pushState(4);

						break;
					}

					case 4:
					{
						if ((lastSet & 0x3ff000000000000l) != 0l)
						{
							if (kindDepth > 10)
								kindDepth = 10;

							pushState(4);
						}

						break;
					}

					case 5:
					{
						if ((lastSet & 0x1800000000l) != 0l)
						{
							if (kindDepth > 53)
								kindDepth = 53;

							pushState(6);
						}

						break;
					}

					// Identifier continuation below 64 accepts digits and '$'.
					case 6:
					{
						if ((lastSet & 0x3ff001000000000l) != 0l)
						{
							if (kindDepth > 53)
								kindDepth = 53;

							pushState(6);
						}

						break;
					}

					case 10:
					{
						if ((lastSet & 0x3ff000000000000l) != 0l)
						{
							if (kindDepth > 9)
								kindDepth = 9;

							pushRange(4, 8);
						}

						break;
					}

					case 11:
					{
						if ((lastSet & 0x3ff000000000000l) != 0l)
						{
							if (kindDepth > 9)
								kindDepth = 9;

							pushState(11);
						}

						break;
					}

					case 12:
					{
						if ((lastSet & 0x3ff000000000000l) != 0l)
							pushPair(12, 13);

						break;
					}

					// A '.' after digits turns the number into kind 10, and states 14 and 15 take
					// the fraction digits and an exponent.
					case 13:
					{
						if (currentChar == 46)
						{
							if (kindDepth > 10)
								kindDepth = 10;

							pushPair(14, 15);
						}

						break;
					}

					case 14:
					{
						if ((lastSet & 0x3ff000000000000l) != 0l)
						{
							if (kindDepth > 10)
								kindDepth = 10;

							pushPair(14, 15);
						}

						break;
					}

					case 16:
					{
						if ((lastSet & 0x280000000000l) != 0l)
							pushState(17);

						break;
					}

					case 17:
					{
						if ((lastSet & 0x3ff000000000000l) != 0l)
						{
							if (kindDepth > 10)
								kindDepth = 10;

							pushState(17);
						}

						break;
					}

					case 18:
					{
						if ((lastSet & 0x3ff000000000000l) != 0l)
							pushPair(18, 19);

						break;
					}

					case 20:
					{
						if ((lastSet & 0x280000000000l) != 0l)
							pushState(21);

						break;
					}

					case 21:
					{
						if ((lastSet & 0x3ff000000000000l) != 0l)
						{
							if (kindDepth > 10)
								kindDepth = 10;

							pushState(21);
						}

						break;
					}

					case 22:
					{
						if (currentChar == 34)
							pushRange(14, 18);

						break;
					}

					// Inside a double-quoted string, any character below 64 except '"' keeps the
					// string open.
					case 23:
					{
						if ((lastSet & ~0x400000000l) != 0l)
							pushRange(19, 21);

						break;
					}

					case 25:
					{
						if (currentChar == 34)
							pushRange(19, 21);

						break;
					}

					case 26:
					{
						// The closing double quote completes kind 12.
						if (currentChar == 34)
						{
							if (kindDepth > 12)
								kindDepth = 12;
						}

						break;
					}

					case 27:
					{
						if ((lastSet & ~0x400000000l) != 0l)
							pushPair(27, 28);

						break;
					}

					// States 29 and 37 set kind 13 from any character except the quote of their
					// branch. The single-quote states 30 to 37 mirror the double-quote states 22
					// to 29 with '\'' in place of '"'.
					case 29:
					{
						if ((lastSet & ~0x400000000l) != 0l)
						{
							if (kindDepth > 13)
								kindDepth = 13;
						}

						break;
					}

					case 30:
					{
						if (currentChar == 39)
							pushRange(9, 13);

						break;
					}

					case 31:
					{
						if ((lastSet & ~0x8000000000l) != 0l)
							pushRange(22, 24);

						break;
					}

					case 33:
					{
						if (currentChar == 39)
							pushRange(22, 24);

						break;
					}

					case 34:
					{
						if (currentChar == 39)
						{
							if (kindDepth > 12)
								kindDepth = 12;
						}

						break;
					}

					case 35:
					{
						if ((lastSet & ~0x8000000000l) != 0l)
							pushPair(35, 36);

						break;
					}

					case 37:
					{
						if ((lastSet & ~0x8000000000l) != 0l)
						{
							if (kindDepth > 13)
								kindDepth = 13;
						}

						break;
					}
				}
			}
			while (oldStackPointer != lastStackPointer);
		}
		else if (currentChar < 128)
		{
			long lastSet = 1l << (currentChar & 63);

			do
			{
				switch (stateStack[--oldStackPointer])
				{
					case 0:
					case 6:
					{
						// The mask covers 'A' to 'Z', '_' and 'a' to 'z', so letters start or
						// extend an identifier of kind 53.
						if ((lastSet & 0x7fffffe87fffffel) != 0l)
						{
							if (kindDepth > 53)
								kindDepth = 53;

							pushState(6);
						}

						break;
					}

					case 9:
					case 8:
					{
						if ((lastSet & 0x7fffffe87fffffel) != 0l)
						{
							if (kindDepth > 54)
								kindDepth = 54;

							pushState(9);
						}

						break;
					}

					// Bits 5 and 37 are 'E' and 'e', which open an exponent.
					case 2:
					{
						if ((lastSet & 0x2000000020l) != 0l)
							pushTableRange(25, 26);

						break;
					}

					case 15:
					{
						if ((lastSet & 0x2000000020l) != 0l)
							pushTableRange(27, 28);

						break;
					}

					case 19:
					{
						if ((lastSet & 0x2000000020l) != 0l)
							pushTableRange(29, 30);

						break;
					}

					case 23:
					{
						if ((lastSet & ~0x10000000l) != 0l)
							pushRange(19, 21);

						break;
					}

					// A backslash inside a string escapes the next character, so the string stays
					// open.
					case 25:
					{
						if (currentChar == 92)
							pushRange(19, 21);

						break;
					}

					case 24:
					{
						if (currentChar == 92)
							stateStack[stackTop++] = 25;

						break;
					}

					case 27:
					{
						if ((lastSet & ~0x10000000l) != 0l)
							pushTableRange(31, 32);

						break;
					}

					case 29:
					case 37:
					{
						if ((lastSet & ~0x10000000l) != 0l)
						{
							if (kindDepth > 13)
								kindDepth = 13;
						}

						break;
					}

					case 33:
					{
						if (currentChar == 92)
							pushRange(22, 24);

						break;
					}

					case 31:
					{
						if ((lastSet & ~0x10000000l) != 0l)
							pushRange(22, 24);

						break;
					}

					case 32:
					{
						if (currentChar == 92)
							stateStack[stackTop++] = 33;

						break;
					}

					case 28:
					{
						if (currentChar == 92)
							stateStack[stackTop++] = 29;

						break;
					}

					case 35:
					{
						if ((lastSet & ~0x10000000l) != 0l)
							pushTableRange(33, 34);

						break;
					}

					case 36:
					{
						if (currentChar == 92)
							stateStack[stackTop++] = 37;

						break;
					}
				}
			}
			while (oldStackPointer != lastStackPointer);
		}
		else
		{
			int secondByte = currentChar >> 8;
			int firstByte = secondByte >> 6;
			long secondBits = 1l << (secondByte & 63);
			int firstByteLow = (currentChar & 255) >> 6;
			long firstBits = 1l << (currentChar & 63);

			do
			{
				switch (stateStack[--oldStackPointer])
				{
					case 0:
					case 6:
					{
						// Identifier characters at or above 128 use the inSetTable classes, and
						// string contents use inSet.
						if (inSetTable(secondByte, firstByte, firstByteLow, secondBits, firstBits))
						{
							if (kindDepth > 53)
								kindDepth = 53;

							pushState(6);
						}

						break;
					}

					case 9:
					case 8:
					{
						if (inSetTable(secondByte, firstByte, firstByteLow, secondBits, firstBits))
						{
							if (kindDepth > 54)
								kindDepth = 54;

							pushState(9);
						}

						break;
					}

					case 23:
					{
						if (inSet(secondByte, firstByte, firstByteLow, secondBits, firstBits))
							pushTableRange(19, 21);

						break;
					}

					case 27:
					{
						if (inSet(secondByte, firstByte, firstByteLow, secondBits, firstBits))
							pushTableRange(31, 32);

						break;
					}

					case 29:
					case 37:
					{
						if (inSet(secondByte, firstByte, firstByteLow, secondBits, firstBits))
						{
							if (kindDepth > 13)
								kindDepth = 13;
						}

						break;
					}

					case 31:
					{
						if (inSet(secondByte, firstByte, firstByteLow, secondBits, firstBits))
							pushTableRange(22, 24);

						break;
					}

					case 35:
					{
						if (inSet(secondByte, firstByte, firstByteLow, secondBits, firstBits))
							pushTableRange(33, 34);

						break;
					}
				}
			}
			while (oldStackPointer != lastStackPointer);
		}

		if (kindDepth != Integer.MAX_VALUE)
		{
			tokenKind = kindDepth;
			this.matchLength = matchLength;
			kindDepth = Integer.MAX_VALUE;
		}

		++matchLength;

		int newStackPointer = oldStackPointer = stackTop;

		stackTop = lastStackPointer;

		// The stack alternates between its lower and upper half on each character.
		if (newStackPointer == (lastStackPointer = (38 - lastStackPointer)))
			return (matchLength);

		try
		{
			currentChar = input.readNextChar();
		}
		catch (IOException ioe)
		{
			return (matchLength);
		}
	}
}

/**
 * Continues in the state machine of lexical state 1.
 */
private final int scanStep(int state, long lastSet)
{
	return runFullMachine(stepState(state, lastSet), state + 1);
}

/**
 * Picks the state to continue in after a partly matched keyword.
 *
 * @return the state, or -1 if none.
 */
private final int stepState(int state, long lastSet)
{
	switch (state)
	{
		case 0:
		{
			// Bit 23 (':') resumes in state 8 for kind 54. Bit 18 ('.') resumes in state 1 for
			// fractions.
			if ((lastSet & 0x800000l) != 0l)
				return 8;

			if ((lastSet & 0x40000l) != 0l)
				return 1;

			// Example: for ">x" the mask is bit 29, which none of these tests hold, so the result
			// is -1 and kind 25 stands.
			if ((lastSet & 0x141d555401c000l) != 0l)
			{
				tokenKind = 53;
				return 6;
			}

			break;
		}
		case 1:
		{
			// Bits 26 to 42 here are the two-letter words already recorded by scanBranch at
			// position 1.
			if ((lastSet & 0x41554000000l) != 0l)
				return 6;

			if ((lastSet & 0x1419400001c000l) != 0l)
			{
				tokenKind = 53;
				matchLength = 1;
				return 6;
			}

			break;
		}
		case 2:
		{
			if ((lastSet & 0x14014000000000l) != 0l)
				return 6;

			if ((lastSet & 0x18000001c000l) != 0l)
			{
				tokenKind = 53;
				matchLength = 2;
				return 6;
			}

			break;
		}
		case 3:
		{
			if ((lastSet & 0x14000l) != 0l)
				return 6;

			if ((lastSet & 0x180000008000l) != 0l)
			{
				tokenKind = 53;
				matchLength = 3;
				return 6;
			}

			break;
		}
		case 4:
		{
			if ((lastSet & 0x80000008000l) != 0l)
				return 6;

			if ((lastSet & 0x100000000000l) != 0l)
			{
				tokenKind = 53;
				matchLength = 4;
				return 6;
			}

			break;
		}
		case 5:
		{
			if ((lastSet & 0x100000000000l) != 0l)
			{
				tokenKind = 53;
				matchLength = 5;
				return 6;
			}

			break;
		}
		case 6:
		{
			if ((lastSet & 0x100000000000l) != 0l)
			{
				tokenKind = 53;
				matchLength = 6;
				return 6;
			}

			break;
		}
		case 7:
		{
			if ((lastSet & 0x100000000000l) != 0l)
			{
				tokenKind = 53;
				matchLength = 7;
				return 6;
			}

			break;
		}
		case 8:
		{
			if ((lastSet & 0x100000000000l) != 0l)
			{
				tokenKind = 53;
				matchLength = 8;
				return 6;
			}

			break;
		}
	}

	return (-1);
}

/**
 * Records a match and continues in the state machine of lexical state 1.
 *
 * @param matchLength the position of the matched character.
 * @param tokenKind the token kind matched so far.
 * @return the position after the scanned characters.
 */
private final int scanBranch(int matchLength, int tokenKind, int initialState)
{
	this.tokenKind = tokenKind;
	this.matchLength = matchLength;

	try
	{
		currentChar = input.readNextChar();
	}
	catch (IOException ioe)
	{
		// At end of input the count read is one past the recorded position.
		return (matchLength + 1);
	}

	return (runFullMachine(initialState, matchLength + 1));
}

/**
 * Records a match and continues in the state machine of lexical state 0.
 *
 * @param matchLength the position of the matched character.
 * @param tokenKind the token kind matched so far.
 * @return the position after the scanned characters.
 */
private final int scanGroup(int matchLength, int tokenKind, int initialState)
{
	this.tokenKind = tokenKind;
	this.matchLength = matchLength;

	try
	{
		currentChar = input.readNextChar();
	}
	catch (IOException ioe)
	{
		return (matchLength + 1);
	}

	return (runMachine(initialState, matchLength + 1));
}

/**
 * Records a finished match.
 *
 * @param matchLength the position of the matched character.
 * @param tokenKind the token kind matched.
 * @return the position after the match.
 */
private final int acceptToken(int matchLength, int tokenKind)
{
	this.tokenKind = tokenKind;
	this.matchLength = matchLength;

	return (matchLength + 1);
}

/** Input source */
public CharReader input;

/**
 * For identifiers in lexical state 1. Characters whose high byte is 0, 48, 49, 51 or 61 are looked
 * up one by one. Any other character is decided by its high byte alone, so a whole block of 256
 * shares one bit.
 */
private static final boolean inSetTable(int secondByte, int firstByte, int firstByteLow, long secondBits, long firstBits)
{
	switch (secondByte)
	{
		case 0:
			return (classSetsE[firstByteLow] & firstBits) != 0l;
		case 51:
			return (classSetsK[firstByteLow] & firstBits) != 0l;
		case 49:
			return (unicodeSetsE[firstByteLow] & firstBits) != 0l;
		case 48:
			return (classSetsL[firstByteLow] & firstBits) != 0l;
		case 61:
			return (classSetsD[firstByteLow] & firstBits) != 0l;
	}

	// firstByte selects a long by the high byte's top bits, and secondBits is the bit of the high
	// byte's low six bits.
	if ((classSetsM[firstByte] & secondBits) != 0l)
		return true;

	return false;
}

/**
 * For string contents. Latin-1 characters are tested one by one, and all others by their high byte
 * in plane0Sets.
 */
private static final boolean inSet(int secondByte, int firstByte, int firstByteLow, long secondBits, long firstBits)
{
	switch (secondByte)
	{
		case 0:
			return (latin1Sets[firstByteLow] & firstBits) != 0l;
	}

	if ((plane0Sets[firstByte] & secondBits) != 0l)
		return true;

	return false;
}

/**
 * Creates a new token of the current token kind.
 *
 * @return the new token.
 */
public TreeNode2 makeToken()
{
	// Fixed kinds take their text from tokenTexts, and the rest take the reader's current image.
	// The node also stores the kind, begin and end offsets, line and column.
	final TreeNode2 node = TreeNode2.create(tokenKind);

	node.weight = tokenKind;
	final String lit = tokenTexts[tokenKind];
	node.label = lit != null ? lit : input.getImage();
	node.height = input.getBeginOffset();
	node.depth = input.getEndOffset();
	node.count = input.getLine();
	node.index = input.getColumn();

	return node;
}

/**
 * Pushes every transitionTable entry from index state to lastState inclusive, each through the
 * duplicate check of pushState.
 */
private final void pushRange(int state, int lastState)
{
	do
		pushState(transitionTable[state]);
	while (state++ != lastState);
}

/**
 * Pushes the two state numbers themselves, not table entries.
 */
private final void pushPair(int firstState, int secondState)
{
	pushState(firstState);
	pushState(secondState);
}

/**
 * Pushes the table states from state to lastState without checking markers.
 *
 * @param state the first table index.
 * @param lastState the last table index.
 */
private final void pushTableRange(int state, int lastState)
{
	do
		stateStack[stackTop++] = transitionTable[state];
	while (state++ != lastState);
}

/**
 * Sets the input and the lexical state.
 */
public void setInputAt(CharReader input, int state)
{
	setInput(input);
	setState(state);
}

private final void pushTable(int index)
{
	pushState(transitionTable[index]);
	pushState(transitionTable[index + 1]);
}

/**
 * Pushes a state unless it was already pushed in the current generation.
 *
 * @param action the state.
 */
private final void pushState(int action)
{
	if (markers[action] != generation)
	{
		stateStack[stackTop++] = action;
		markers[action] = generation;
	}
}

/**
 * Scans the next token.
 *
 * @return the next token.
 */
public TreeNode2 nextToken()
{
	TreeNode2 currentNode = null;
	int nextCharStart = 0;

	while (true)
	{
		try
		{
			currentChar = input.readChar();
		}
		catch (IOException ioe)
		{
			tokenKind = 0;
			currentNode = makeToken();
			return currentNode;
		}

		switch (state)
		{
			case 1:
			{
				try
				{
					input.backUp(0);

					// Skip tab, line feed, carriage return and space.
					while ((currentChar <= 0x20) && ((0x100002600l & (1l << currentChar)) != 0l))
					{
						currentChar = input.readChar();
					}
				}
				catch (IOException e)
				{
					// End of input while skipping blanks restarts the outer loop, where the read
					// at the top produces the kind-0 token.
					continue;
				}

				// Integer.MAX_VALUE marks "no match yet". The scan methods lower it as soon as a
				// kind is recorded.
				tokenKind = Integer.MAX_VALUE;
				matchLength = 0;

				nextCharStart = scanSymbol();

				// In state 1 an unmatched character becomes kind 58 of length one, which
				// tokenKindFlags returns. Only state 0 can reach the error path.
				if ((matchLength == 0) && (tokenKind > 58))
					tokenKind = 58;

				break;
			}
			case 0:
			{
				tokenKind = Integer.MAX_VALUE;
				matchLength = 0;

				nextCharStart = scanPrefix();

				break;
			}
		}

		// Nothing matched in state 0, so leave the loop and report an error.
		if (tokenKind == Integer.MAX_VALUE)
			break;

		// The scan read nextCharStart characters but the match uses matchLength + 1. Example: ">x"
		// reads 2 with kind 25 at position 0, so one character is pushed back.
		if ((matchLength + 1) < nextCharStart)
			input.backUp(nextCharStart - matchLength - 1);

		// Word tokenKind >> 6 and bit tokenKind & 63 of tokenKindFlags decide whether this kind is
		// returned.
		if ((tokenKindFlags[(tokenKind >> 6)] & (0x1l << (tokenKind & 0x3f))) != 0l)
		{
			currentNode = makeToken();

			if (nextStateOfKind[tokenKind] != -1)
				state = nextStateOfKind[tokenKind];

			return currentNode;
		}

		// Skipped kinds still change lexical state, so the next pass scans under the new state.
		if (nextStateOfKind[tokenKind] != -1)
			state = nextStateOfKind[tokenKind];
	}

	int line = input.getLine();
	int column = input.getColumn();
	String imageSoFar = null;
	boolean eofSeen = false;

	// Reading one more character tells whether the error sits at end of input. backUp(1) returns
	// that character.
	try
	{
		input.readNextChar();
		input.backUp(1);
	}
	catch (IOException e1)
	{
		eofSeen = true;
		imageSoFar = (nextCharStart <= 1) ? "" : input.getImage();

		// At end of input the position is moved past the offending character: a line break starts
		// a new line at column 0, and anything else advances the column.
		if (currentChar != '\n' && currentChar != '\r')
			column++;
		else
		{
			line++;
			column = 0;
		}
	}

	if (!eofSeen)
	{
		// Not at end of input, so the reader is backed up one further character before its image
		// is taken.
		input.backUp(1);
		imageSoFar = (nextCharStart <= 1) ? "" : input.getImage();
	}

	// Carries whether end of input was seen, the lexical state, the position, the image read so
	// far and the offending character.
	throw new TokenException(eofSeen, state, line, column, imageSoFar, currentChar, 0);
}

/**
 * Resets matchLength and stackTop, restores initialState and clears markers, so no stamp from the
 * previous input matches a new generation.
 */
public void setInput(CharReader input)
{
	stackTop = matchLength = 0;
	state = initialState;

	this.input = input;

	clearMarkers();
}

/**
 * Lexical state that setInput restores, 0 unless changed.
 */
public int initialState = 0;

public TokenManager(CharReader input)
{
	this.input = input;
}

/**
 * Sets the input, then validates the starting state through setState, which throws for anything
 * but 0 or 1.
 */
public TokenManager(CharReader input, int state)
{
	this(input);

	setState(state);
}

public PrintStream out = System.out;

/**
 * Sets the output stream.
 */
public void setOut(PrintStream out) { this.out = out; }

/**
 * Kind of the best match so far, or Integer.MAX_VALUE while none. The scan methods write it, and
 * makeToken and nextToken read it.
 */
public int tokenKind;

}
