/*
 * Recursive-descent parser that turns a token stream into a tree of typed nodes, with one method
 * per grammar rule. Binary levels are stacked so that each level parses its operands through the
 * next tighter level and folds each operator into a node that nests to the left. Tokens come from
 * tokenSource and are chained through their parent links, starting at rootNode, which is the last
 * consumed token; nextKind peeks one token ahead and caches that token's kind until consumeToken
 * or advanceNode clears it. Each rule opens a scope on the shared treeBuilder, parses its parts,
 * and then either closes or clears that scope. One rule decides its branch by a bounded lookahead
 * on a separate cursor, and any mismatch makes consumeToken build a SyntaxException from recorded
 * choice points, two static bit tables and a replay of that lookahead.
 */
package unnamed;

import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.Vector;

/**
 * RULE_5, which is passed to every SyntaxException built here, comes from one of the two
 * implemented interfaces.
 */
public class ExprParser implements OpcodeTable, TokenRules{
  /**
   * Node stack shared by every rule method. The three reset methods call its reset; the
   * constructors rely on this initializer alone.
   */
  public TreeBuilder treeBuilder = new TreeBuilder();

  /**
   * Frontier of a lookahead scan, meaning the furthest token the scan has reached. matchToken
   * spends lookaheadDepth only when it steps forward from this node.
   */
  private TreeNode2 markerNode;
  /**
   * True only while runLookaheadScan replays lookahead for an error report. In that mode
   * matchToken logs each token it checks through recordExpectation.
   */
  private boolean recordingExpected;

  /**
   * Set by nextKind to the token after rootNode, or to null when that token had to be fetched from
   * tokenSource first.
   */
  public TreeNode2 currentNode;
  private static int[] firstSetA;
  /**
   * Kind of the token after rootNode, or -1 when it has not been looked up yet. Each consume
   * resets it to -1, so the next switch peeks again.
   */
  private int nextTokenKind;
  /**
   * Token path being built by recordExpectation. Its 100 slots match the depth cutoff there.
   */
  private int[] expectedSeqBuffer;
  public CharReader charStream;
  /**
   * Counts successful consumeToken calls. When it passes 100, the lookahead cache is pruned and
   * the count restarts.
   */
  private int scanCounter;
  /**
   * One preallocated exception that matchToken throws to end a scan that matched its full length;
   * scanLookahead catches it as success.
   */
  private final LookaheadException lookaheadError;
  private static int[] firstSetB;
  /**
   * Number of valid leading entries in expectedSeqBuffer.
   */
  private int expectedLength;
  /**
   * For each of the 35 choice points, the tokenGeneration at which the parser last took that
   * point's fallback branch; -1 means never. Points whose stamp equals the current generation were
   * still open at the failing token.
   */
  private final int[] errorPositions;
  private boolean unusedFlag;
  /**
   * Last consumed token and head of the chain of tokens linked through parent. It starts as an
   * empty TreeNode2, so the first peek reads its parent.
   */
  public TreeNode2 rootNode;
  /**
   * Cursor that a lookahead scan moves along the token chain without touching rootNode.
   */
  private TreeNode2 lookaheadNode;
  /**
   * When true, nodeAt counts from the lookahead cursor instead of from rootNode.
   */
  public boolean useLookahead = false;
  /**
   * Tokens a lookahead scan may still take at the frontier. The scan counts as matched when this
   * reaches 0 on a matching token.
   */
  private int lookaheadDepth;
  public TokenManager tokenSource;
  /**
   * Scratch sequence that is later stored into expectedSequences.
   */
  private int[] tempSequence;
  /**
   * Kind that consumeToken last failed to match. generateParseError adds it to the expected set
   * once and then resets it to -1.
   */
  private int pendingToken;
  /**
   * Expected token sequences gathered for the next SyntaxException, each one an int[].
   */
  private Vector expectedSequences;
  /**
   * One linked list of lookahead records per lookahead site. There is one site, so there is one
   * slot.
   */
  private final ListNode[] lookaheadCache;
  /**
   * Number of tokens consumed so far. It serves as a position stamp for errorPositions and the
   * lookahead cache.
   */
  private int tokenGeneration;

  /**
   * Parses a whole string with a fresh parser and returns the top-level list node. A
   * SyntaxException is rethrown as an EvalException with the same message, and unchecked
   * exceptions pass through unchanged.
   */
  public static Context parseString(String input) throws EvalException {
    try {
      var parser = new ExprParser(new StringReader(input));
      return parser.parseInput();
    }
    catch (SyntaxException err) {
      throw new EvalException(err.getMessage());
    }
  }

  /**
   * Tests whether the next tokens fit the call form without consuming anything, and returns true
   * when they do. For n = 2, the tokens 53 19 succeed at the second token. The tokens 53 54 also
   * succeed at 54 without checking 19, because the limit of two tokens is reached there.
   */
  final private boolean scanLookahead(int n) {
    lookaheadDepth = n;
    // Both cursors start at the last consumed token, so the first matchToken step reads the next
    // unconsumed token.
    markerNode = lookaheadNode = rootNode;
    try {
      // checkLookahead returns true on a mismatch, so the result is inverted here.
      return !checkLookahead();
    }
    catch (LookaheadException err) {
      // The exception is the success signal: it is thrown only when the full length matched.
      return true;
    }
    finally {
      // Runs on both outcomes. It records where the scan started and how far it got, so
      // generateParseError can replay the scan.
      pushLookaheadEntry(0, n);
    }
  }

  /**
   * Parses top-level items until a token of another kind appears. Kind 1 becomes a named word,
   * kind 2 a group body and kind 3 a block. The stopping token must be kind 0, or consumeToken
   * throws with the expected kinds.
   */
  final public ListExpression parseInput() throws SyntaxException {
    var node = new ListExpression(0);
    boolean ok = true;

    treeBuilder.openNodeScope(node);
    int kind;
    try {
      while(true) {
        switch (((kind = nextTokenKind) == -1) ? nextKind() : kind) {
          case 1:
          case 2:
          case 3:
            // The inner switch picks the item rule. Its default can only be reached when the inner
            // peek disagrees with the outer one.
            switch ((kind = nextTokenKind) == -1 ? nextKind() : kind) {
              case 1:
                parseWord();
                break;
              case 2:
                parseListItemBody();
                break;
              case 3:
                parseBlock();
                break;
              default:
                errorPositions[1] = tokenGeneration;
                // Passing -1 routes the error through consumeToken, which builds the detailed
                // exception. The bare throw after it runs only if that call returns.
                consumeToken(-1);
                throw new SyntaxException();
            }
            break;
          default:
            // Stamping choice point 0 before consuming means a failure here also lists what that
            // point could have accepted.
            errorPositions[0] = tokenGeneration;
            consumeToken(0);
            // The node is closed on the normal return. Setting ok to false keeps the finally block
            // from closing it a second time.
            treeBuilder.closeNodeScope(node, true);
            ok = false;
            return node;
        }
      }
    }
    catch(Throwable t) {
      // While ok is still true, the scope is cleared rather than closed, so a failed parse leaves
      // no half-built list node on the stack.
      if(ok) {
        treeBuilder.clearNodeScope(node);
        ok = false;
      }
      else {
        treeBuilder.popNode();
      }

      // The try body can throw only unchecked exceptions or SyntaxException, so anything left over
      // is an Error and the cast holds.
      if (t instanceof RuntimeException) {
        throw (RuntimeException) t;
      } else {
        if (t instanceof SyntaxException) {
          throw (SyntaxException) t;
        } else {
          throw (Error) t;
        }
      }
    }
    finally {
      if(ok) {
        treeBuilder.closeNodeScope(node, true);
      }
    }
  }

  /**
   * Peeks at the token after rootNode and fetches it from tokenSource if the chain ends there. The
   * fetched token is linked onto the chain so that later peeks and consumes reuse it.
   */
  private final int nextKind() {
    if((currentNode = rootNode.parent) == null) {
      return nextTokenKind = (rootNode.parent = tokenSource.nextToken()).weight;
    } else {
      return nextTokenKind = currentNode.weight;
    }
  }

  /**
   * Consumes a kind 10 token and builds a ConstantValue named by that token's text.
   */
  final public void parseDeclaration() throws SyntaxException {
    var node = new ConstantValue(29);
    TreeNode2 tok = null;
    boolean ok = true;

    treeBuilder.openNodeScope(node);
    try {
      tok = consumeToken(10);
      // The node is closed before its name is set. If consumeToken throws, the finally block still
      // closes the node, because ok is still true.
      treeBuilder.closeNodeScope(node, true);
      ok = false;
      node.setName(tok.label);
    }
    finally {
      if(ok) {
        treeBuilder.closeNodeScope(node, true);
      }
    }
  }

  /**
   * Walks index links forward from the chosen cursor and fetches tokens where the chain ends,
   * without moving the cursor. An index of 0 returns the cursor itself; 2 returns the token two
   * ahead.
   */
  final public TreeNode2 nodeAt(int index) {
    TreeNode2 current = useLookahead ? lookaheadNode : rootNode;
    for (int i = 0; i < index; i++) {
      if(current.parent != null) {
        current = current.parent;
      }
      else {
        current = current.parent = tokenSource.nextToken();
      }
    }
    return current;
  }

  /**
   * One binary level over parseUnaryLevel with four operator pairs: 25/26, 27/28, 29/30 and 31/32.
   * Each operator wraps the operand built so far and the next operand in its node, so "a 25 b 29
   * c" nests as ((a 25 b) 29 c).
   */
  final public void parseRepetitions() throws SyntaxException {
    parseUnaryLevel();
    while(true) {
      int kind;
      switch ((kind = nextTokenKind) == -1 ? nextKind() : kind) {
        case 25:
        case 26:
        case 27:
        case 28:
        case 29:
        case 30:
        case 31:
        case 32:
          // The outer switch only confirms that some operator of this level is next. This switch
          // picks the pair, and the innermost switch consumes the exact token.
          switch ((kind = nextTokenKind) == -1 ? nextKind() : kind) {
            case 25:
            case 26:
              switch ((kind = nextTokenKind) == -1 ? nextKind() : kind) {
              case 25:
                consumeToken(25);
                break;
              case 26:
                consumeToken(26);
                break;
              default:
                errorPositions[13] = tokenGeneration;
                consumeToken(-1);
                throw new SyntaxException();
              }
              // The node scope opens after the operator and after the left operand is already on
              // the stack. Closing it with arity 2 takes that operand together with the right one
              // parsed below.
              var repeatNode = new GreaterThanExpression(11);
              boolean ok3 = true;

              treeBuilder.openNodeScope(repeatNode);
              try {
                parseUnaryLevel();
              } catch(Throwable t) {
                // The same ok protocol as in the other rules: on a failure the open scope is
                // cleared, and the error is rethrown unchanged.
                if(ok3) {
                  treeBuilder.clearNodeScope(repeatNode);
                  ok3 = false;
                }
                else {
                  treeBuilder.popNode();
                }

                if (t instanceof RuntimeException) {
                  throw (RuntimeException) t;
                } else {
                  if (t instanceof SyntaxException) {
                    throw (SyntaxException) t;
                  } else {
                    throw (Error) t;
                  }
                }
              } finally {
                if(ok3) {
                  treeBuilder.closeNodeScopeWithArity(repeatNode, 2);
                }
              }
              break;
            case 27:
            case 28:
              switch ((kind = nextTokenKind) == -1 ? nextKind() : kind) {
              case 27:
                consumeToken(27);
                break;
              case 28:
                consumeToken(28);
                break;
              default:
                errorPositions[12] = tokenGeneration;
                consumeToken(-1);
                throw new SyntaxException();
              }
              var optionalNode = new OptionalNode(10);
              boolean ok4 = true;

              treeBuilder.openNodeScope(optionalNode);
              try {
                parseUnaryLevel();
              } catch(Throwable t) {
                if(ok4) {
                  treeBuilder.clearNodeScope(optionalNode);
                  ok4 = false;
                }
                else {
                  treeBuilder.popNode();
                }

                if (t instanceof RuntimeException) {
                  throw (RuntimeException) t;
                } else {
                  if (t instanceof SyntaxException) {
                    throw (SyntaxException) t;
                  } else {
                    throw (Error) t;
                  }
                }
              } finally {
                if(ok4) {
                  treeBuilder.closeNodeScopeWithArity(optionalNode, 2);
                }
              }
              break;
            case 29:
            case 30:
              switch ((kind = nextTokenKind) == -1 ? nextKind() : kind) {
              case 29:
                consumeToken(29);
                break;
              case 30:
                consumeToken(30);
                break;
              default:
                errorPositions[15] = tokenGeneration;
                consumeToken(-1);
                throw new SyntaxException();
              }
              var plusNode = new GreaterEqualNode(13);
              boolean ok5 = true;

              treeBuilder.openNodeScope(plusNode);
              try {
                parseUnaryLevel();
              } catch(Throwable t) {
                if(ok5) {
                  treeBuilder.clearNodeScope(plusNode);
                  ok5 = false;
                }
                else {
                  treeBuilder.popNode();
                }

                if (t instanceof RuntimeException) {
                  throw (RuntimeException) t;
                } else {
                  if (t instanceof SyntaxException) {
                    throw (SyntaxException) t;
                  } else {
                    throw (Error) t;
                  }
                }
              } finally {
                if(ok5) {
                  treeBuilder.closeNodeScopeWithArity(plusNode, 2);
                }
              }
              break;
            case 31:
            case 32:
              switch ((kind = nextTokenKind) == -1 ? nextKind() : kind) {
              case 31:
                consumeToken(31);
                break;
              case 32:
                consumeToken(32);
                break;
              default:
                errorPositions[14] = tokenGeneration;
                consumeToken(-1);
                throw new SyntaxException();
              }
              var starNode = new LessEqualExpr(12);
              boolean ok6 = true;

              treeBuilder.openNodeScope(starNode);
              try {
                parseUnaryLevel();
              } catch(Throwable t) {
                if(ok6) {
                  treeBuilder.clearNodeScope(starNode);
                  ok6 = false;
                }
                else {
                  treeBuilder.popNode();
                }

                if (t instanceof RuntimeException) {
                  throw (RuntimeException) t;
                } else {
                  if (t instanceof SyntaxException) {
                    throw (SyntaxException) t;
                  } else {
                    throw (Error) t;
                  }
                }
              } finally {
                if(ok6) {
                  treeBuilder.closeNodeScopeWithArity(starNode, 2);
                }
              }
              break;
            default:
              errorPositions[16] = tokenGeneration;
              consumeToken(-1);
              throw new SyntaxException();
          }
          break;
        default:
          // When no operator follows, this point is stamped and the level returns. An error at the
          // same token will then also list this level's operators.
          errorPositions[11] = tokenGeneration;
          return;
      }
    }
  }

  public final void emptyHook() {}

  /**
   * Parses a call: a kind 53 token, an optional kind 54 token, then arguments inside 19 … 20
   * separated by 24. With a 54 token, the 53 text becomes the class name and the 54 text without
   * its first character becomes the method name; for example, 54 text "xrun" yields "run".
   */
  final public void parseNamedBlock() throws SyntaxException {
    var node = new MethodInvoker(26);
    TreeNode2 tok = null;
    TreeNode2 label = null;
    boolean ok = true;
    int kind;

    treeBuilder.openNodeScope(node);
    try {
      tok = consumeToken(53);
      switch ((kind = nextTokenKind) == -1 ? nextKind() : kind) {
        case 54:
          label = consumeToken(54);
        break;
        default:
          errorPositions[30] = tokenGeneration;
      }

      if(label != null) {
        node.setClassName(tok.label);
        node.setMethodName(label.label.substring(1));
      }
      else {
        node.setMethodName(tok.label);
      }

      // Reached only after scanLookahead has seen 19 or 54 at this point. With 54 present, a
      // missing 19 still fails here with a normal syntax error.
      consumeToken(19);
      label:
      switch ((kind = nextTokenKind) == -1 ? nextKind() : kind) {
        // Kinds that can start an argument expression. Any other kind means the argument list is
        // empty.
        case 9:
        case 10:
        case 12:
        case 14:
        case 15:
        case 16:
        case 19:
        case 37:
        case 38:
        case 43:
        case 47:
        case 53:
          parseListBody();
          labe2:
          while(true) {
            switch ((kind = nextTokenKind) == -1 ? nextKind() : kind) {
              case 24:
                consumeToken(24);
                parseListBody();
                break;
              default:
                errorPositions[31] = tokenGeneration;
                break labe2;
            }
          }
          break;
        default:
          // Stamping point 32 lets an error at 20 also report the kinds that could have started an
          // argument.
          errorPositions[32] = tokenGeneration;
          break label;
      }
      consumeToken(20);
    }
    catch(Throwable t) {
      if(ok) {
        treeBuilder.clearNodeScope(node);
        ok = false;
      }
      else {
        treeBuilder.popNode();
      }

      if (t instanceof RuntimeException) {
        throw (RuntimeException) t;
      } else {
        if (t instanceof SyntaxException) {
          throw (SyntaxException) t;
        } else {
          throw (Error) t;
        }
      }
    }
    finally {
      if(ok) {
        treeBuilder.closeNodeScope(node, true);
      }
    }
  }

  /**
   * Returns true when the single lookahead alternative fails to match.
   */
  private final boolean checkLookahead() {
    if (lookaheadAlternative()) {
      return true;
    }
    return false;
  }

  /**
   * Builds a parser over an existing TokenManager. All scan and error state starts empty, and no
   * token has been read yet.
   */
  public ExprParser(TokenManager tokens) {
    errorPositions = new int[35];
    lookaheadCache = new ListNode[1];
    recordingExpected = false;
    scanCounter = 0;
    lookaheadError = new LookaheadException(null);
    expectedSequences = new Vector<>();
    pendingToken = -1;
    expectedSeqBuffer = new int[100];
    tokenSource = tokens;
    rootNode = new TreeNode2();
    nextTokenKind = -1;
    tokenGeneration = 0;

    // Every stamp starts at -1, so no choice point matches generation 0 before the parser has
    // passed through it.
    for (int i = 0; i < 35; i++) {
      errorPositions[i] = -1;
    }

    // A fresh head entry has value 0, which is never above the current generation, so it counts as
    // free.
    for (int i = 0; i < lookaheadCache.length; i++) {
      lookaheadCache[i] = new ListNode();
    }
  }

  /**
   * Points the existing character reader and TokenManager at new input. It also drops all tokens,
   * tree nodes, stamps and lookahead records, so parsing restarts from generation 0.
   */
  public void resetReader(Reader input) {
    charStream.reInitReader(input, 1, 1);
    this.tokenSource.setInput(charStream);
    rootNode = new TreeNode2();
    nextTokenKind = -1;
    treeBuilder.reset();
    tokenGeneration = 0;

    for (int i = 0; i < 35; i++) {
      errorPositions[i] = -1;
    }

    for (int i = 0; i < lookaheadCache.length; i++) {
      lookaheadCache[i] = new ListNode();
    }
  }

  /**
   * Consumes a kind 1 token and builds a CollectionMarker named by that token's text. This is the
   * first top-level item form in parseInput.
   */
  final public void parseWord() throws SyntaxException {
    var node = new CollectionMarker(1);
    TreeNode2 tok = null;
    boolean ok = true;

    treeBuilder.openNodeScope(node);
    try {
      tok = consumeToken(1);
      treeBuilder.closeNodeScope(node, true);
      ok = false;
      node.setName(tok.label);
    }
    finally {
      if(ok) {
        treeBuilder.closeNodeScope(node, true);
      }
    }
  }

  /**
   * Collects every token kind that would have been accepted at the failing position. Sources are
   * the kind consumeToken wanted, each choice point stamped at the current generation, and
   * sequences replayed from pending lookahead. The result goes into a new SyntaxException that
   * points at rootNode.
   */
  public SyntaxException generateParseError() {
    int i, j;
    expectedSequences.removeAllElements();
    boolean[] expectedTokens = new boolean[59];

    for (i = 0; i < 59; i++) {
      expectedTokens[i] = false;
    }

    // This is the kind the failing consumeToken call asked for. It is reported once and then
    // cleared.
    if (pendingToken >= 0) {
      expectedTokens[pendingToken] = true;
      pendingToken = -1;
    }

    // A choice point counts only if it was stamped at this exact generation. Points passed before
    // the last consumed token are stale.
    for (i = 0; i < 35; i++) {
      if (errorPositions[i] == tokenGeneration) {
        for (j = 0; j < 32; j++) {
          // Bit j in firstSetA marks kind j, and bit j in firstSetB marks kind 32 + j. For
          // example, bit 3 in the B entry marks kind 35.
          if ((firstSetA[i] & ( 1 << j)) != 0) {
            expectedTokens[j] = true;
          }
          if ((firstSetB[i] & ( 1 << j)) != 0) {
            expectedTokens[32+j] = true;
          }
        }
      }
    }

    // Each single expected kind becomes a one-element sequence.
    for (i = 0; i < 59; i++) {
      if (expectedTokens[i]) {
        tempSequence = new int[1];
        tempSequence[0] = i;
        expectedSequences.addElement(tempSequence);
      }
    }

    // The buffer starts empty before the replay. recordExpectation(0, 0) then flushes whatever
    // path the replay left in the buffer.
    expectedLength = 0;
    runLookaheadScan();
    recordExpectation(0, 0);

    int[][] expectedSeqArray = new int[expectedSequences.size()][];

    for(i = 0; i < expectedSequences.size(); i++) {
      expectedSeqArray[i] = (int[])expectedSequences.elementAt(i);
    }

    // The nested list has one int[] per expected sequence, in the order collected.
    return new SyntaxException(rootNode, expectedSeqArray, RULE_5);
  }

  /**
   * The tightest binary level, over parseAtom. Token 45 builds a TermNode, 49/50 an OperatorNode
   * and 51/52 a BinaryExpression, each from the left operand and the atom that follows.
   */
  final public void parseTerm() throws SyntaxException {
    parseAtom();
    while(true) {
      int kind;
      switch ((kind = nextTokenKind) == -1 ? nextKind() : nextTokenKind) {
        case 45:
        case 49:
        case 50:
        case 51:
        case 52:
          switch ((kind = nextTokenKind) == -1 ? nextKind() : nextTokenKind) {
            case 45:
              consumeToken(45);
              // Kind 45 forms its own case, so no inner switch is needed before this node is
              // built.
              var binExprNode = new TermNode(16);
              boolean ok3 = true;

              treeBuilder.openNodeScope(binExprNode);
              try {
                parseAtom();
              } catch(Throwable t) {
                if(ok3) {
                  treeBuilder.clearNodeScope(binExprNode);
                  ok3 = false;
                }
                else {
                  treeBuilder.popNode();
                }

                if (t instanceof RuntimeException) {
                  throw (RuntimeException) t;
                } else {
                  if (t instanceof SyntaxException) {
                    throw (SyntaxException) t;
                  } else {
                    throw (Error) t;
                  }
                }
              } finally {
                if(ok3) {
                  treeBuilder.closeNodeScopeWithArity(binExprNode, 2);
                }
              }
              break;
            case 49:
            case 50:
              switch ((kind = nextTokenKind) == -1 ? nextKind() : nextTokenKind) {
              case 49:
                consumeToken(49);
                break;
              case 50:
                consumeToken(50);
                break;
              default:
                errorPositions[20] = tokenGeneration;
                consumeToken(-1);
                throw new SyntaxException();
              }
              var binNode = new OperatorNode(17);
              boolean ok = true;

              treeBuilder.openNodeScope(binNode);
              try {
                parseAtom();
              } catch(Throwable t) {
                if(ok) {
                  treeBuilder.clearNodeScope(binNode);
                  ok = false;
                }
                else {
                  treeBuilder.popNode();
                }

                if (t instanceof RuntimeException) {
                  throw (RuntimeException) t;
                } else {
                  if (t instanceof SyntaxException) {
                    throw (SyntaxException) t;
                  } else {
                    throw (Error) t;
                  }
                }
              } finally {
                if(ok) {
                  treeBuilder.closeNodeScopeWithArity(binNode, 2);
                }
              }
              break;
            case 51:
            case 52:
              switch ((kind = nextTokenKind) == -1 ? nextKind() : nextTokenKind) {
              case 51:
                consumeToken(51);
                break;
              case 52:
                consumeToken(52);
                break;
              default:
                errorPositions[21] = tokenGeneration;
                consumeToken(-1);
                throw new SyntaxException();
              }
              var opNode = new BinaryExpression(18);
              boolean ok2 = true;

              treeBuilder.openNodeScope(opNode);
              try {
                parseAtom();
              } catch(Throwable t) {
                if(ok2) {
                  treeBuilder.clearNodeScope(opNode);
                  ok2 = false;
                }
                else {
                  treeBuilder.popNode();
                }

                if (t instanceof RuntimeException) {
                  throw (RuntimeException) t;
                } else {
                  if (t instanceof SyntaxException) {
                    throw (SyntaxException) t;
                  } else {
                    throw (Error) t;
                  }
                }
              } finally {
                if(ok2) {
                  treeBuilder.closeNodeScopeWithArity(opNode, 2);
                }
              }
              break;
            default:
              errorPositions[22] = tokenGeneration;
              consumeToken(-1);
              throw new SyntaxException();
          }
          break;
        default:
          errorPositions[19] = tokenGeneration;
          return;
      }
    }
  }

  // Expected-token bits 0..31 for each choice point in errorPositions.
  private static void initFirstSetA() {
    firstSetA = new int[] {
      0x0000000e, 0x0000000e, 0x00000000, 0x00000000, 0x00000000, 0x00000000, 0x00000000, 0x00000000,
      0x00000000, 0x00000000, 0x00000000, 0xfe000000, 0x18000000, 0x06000000, 0x80000000, 0x60000000,
      0xfe000000, 0x00000000, 0x00000000, 0x00000000, 0x00000000, 0x00000000, 0x00000000, 0x00000000,
      0x0009d600, 0x00240000, 0x0009d600, 0x00240000, 0x00080000, 0x00000000, 0x00000000, 0x01000000,
      0x0009d600, 0x0001d600, 0x0000c000 };
  }

  /**
   * Consumes a kind 9 token and builds a ConcatNode named by that token's text.
   */
  final public void parseFactor() throws SyntaxException {
    var node = new ConcatNode(30);
    TreeNode2 tok = null;
    boolean ok = true;

    treeBuilder.openNodeScope(node);
    try {
      tok = consumeToken(9);
      treeBuilder.closeNodeScope(node, true);
      ok = false;
      node.setName(tok.label);
    }
    finally {
      if(ok) {
        treeBuilder.closeNodeScope(node, true);
      }
    }
  }

  /**
   * Entry point for any nested list body. It is used by blocks, groups, brackets, parentheses and
   * call arguments.
   */
  final public void parseListBody() throws SyntaxException {
    parseStatementList();
  }

  /**
   * Advances rootNode one token without checking its kind, fetching a token when needed. It also
   * clears the cached peek and bumps the generation, as a successful consumeToken does.
   */
  final public TreeNode2 advanceNode() {
    if(rootNode.parent != null) {
      rootNode = rootNode.parent;
    }
    else {
      rootNode = rootNode.parent = tokenSource.nextToken();
    }

    nextTokenKind = -1;
    tokenGeneration++;
    return rootNode;
  }

  /**
   * Binary level over parseRepetitionsList. Either 39 or 40 builds an AdditiveNode, and the nodes
   * nest to the left.
   */
  final public void parseAdditive() throws SyntaxException {
    parseRepetitionsList();
    while(true) {
      int kind;
      switch ((kind = nextTokenKind) == -1 ? nextKind() : nextTokenKind) {
        case 39:
        case 40:
          switch ((kind = nextTokenKind) == -1 ? nextKind() : nextTokenKind) {
            case 39:
              consumeToken(39);
              break;
            case 40:
              consumeToken(40);
              break;
            default:
              errorPositions[6] = tokenGeneration;
              consumeToken(-1);
              throw new SyntaxException();
          }
          var addNode = new AdditiveNode(7);
          boolean ok = true;

          treeBuilder.openNodeScope(addNode);
          try {
            // The right operand comes from the tighter level, so "a 39 b 33 c" groups b 33 c
            // before the additive node wraps it.
            parseRepetitionsList();
          } catch(Throwable t) {
            if(ok) {
              treeBuilder.clearNodeScope(addNode);
              ok = false;
            }
            else {
              treeBuilder.popNode();
            }

            if (t instanceof RuntimeException) {
              throw (RuntimeException) t;
            } else {
              if (t instanceof SyntaxException) {
                throw (SyntaxException) t;
              } else {
                throw (Error) t;
              }
            }
          } finally {
            if(ok) {
              treeBuilder.closeNodeScopeWithArity(addNode, 2);
            }
          }
          break;
        default:
          errorPositions[5] = tokenGeneration;
          return;
      }
    }
  }

  /**
   * Binary level over parseTerm. 46 builds an EvaluationNode and 47 a SequenceNode. Kind 47
   * reaching parseAtom first is read there as a prefix instead, so "47 a 47 b" is (47 a) 47 b.
   */
  final public void parseUnaryLevel() throws SyntaxException {
    parseTerm();
    while(true) {
      int kind;
      switch ((kind = nextTokenKind) == -1 ? nextKind() : nextTokenKind) {
        case 46:
        case 47:
          switch ((kind = nextTokenKind) == -1 ? nextKind() : nextTokenKind) {
            case 46:
              consumeToken(46);
              var choiceNode = new EvaluationNode(14);
              boolean ok3 = true;

              treeBuilder.openNodeScope(choiceNode);
              try {
                parseTerm();
              } catch(Throwable t) {
                if(ok3) {
                  treeBuilder.clearNodeScope(choiceNode);
                  ok3 = false;
                }
                else {
                  treeBuilder.popNode();
                }

                if (t instanceof RuntimeException) {
                  throw (RuntimeException) t;
                } else {
                  if (t instanceof SyntaxException) {
                    throw (SyntaxException) t;
                  } else {
                    throw (Error) t;
                  }
                }
              } finally {
                if(ok3) {
                  treeBuilder.closeNodeScopeWithArity(choiceNode, 2);
                }
              }
              break;
            case 47:
              consumeToken(47);
              var sequenceNode = new SequenceNode(15);
              boolean ok2 = true;

              treeBuilder.openNodeScope(sequenceNode);
              try {
                parseTerm();
              } catch(Throwable t) {
                if(ok2) {
                  treeBuilder.clearNodeScope(sequenceNode);
                  ok2 = false;
                }
                else {
                  treeBuilder.popNode();
                }

                if (t instanceof RuntimeException) {
                  throw (RuntimeException) t;
                } else {
                  if (t instanceof SyntaxException) {
                    throw (SyntaxException) t;
                  } else {
                    throw (Error) t;
                  }
                }
              } finally {
                if(ok2) {
                  treeBuilder.closeNodeScopeWithArity(sequenceNode, 2);
                }
              }
              break;
            default:
              errorPositions[18] = tokenGeneration;
              consumeToken(-1);
              throw new SyntaxException();
          }
          break;
        default:
          errorPositions[17] = tokenGeneration;
          return;
      }
    }
  }

  /**
   * Parses one operand. A literal, name or parenthesis starts a primary, while 37/38, 43 and 47
   * are prefixes that apply to another atom. Prefixes recurse, so "43 43 a" gives two NotNodes.
   */
  final public void parseAtom() throws SyntaxException {
    int kind;
    switch((kind = nextTokenKind) == -1 ? nextKind() : kind) {
      case 9:
      case 10:
      case 12:
      case 14:
      case 15:
      case 16:
      case 19:
      case 53:
        parsePrimary();
      break;
      case 37:
      case 38:
        switch ((kind = nextTokenKind) == -1 ? nextKind() : nextTokenKind) {
          case 37:
            consumeToken(37);
            break;
          case 38:
            consumeToken(38);
            break;
          default:
            errorPositions[23] = tokenGeneration;
            consumeToken(-1);
            throw new SyntaxException();
        }
        // Unlike the binary nodes, prefix nodes close with true rather than a fixed arity. Their
        // scope opens before the operand is parsed, so the operand belongs to this scope.
        var postfix = new PrefixNode(20);
        boolean ok = true;

        treeBuilder.openNodeScope(postfix);
        try {
          parseAtom();
        } catch(Throwable t) {
          if(ok) {
            treeBuilder.clearNodeScope(postfix);
            ok = false;
          }
          else {
            treeBuilder.popNode();
          }

          if (t instanceof RuntimeException) {
            throw (RuntimeException) t;
          } else {
            if (t instanceof SyntaxException) {
              throw (SyntaxException) t;
            } else {
              throw (Error) t;
            }
          }
        } finally {
          if(ok) {
            treeBuilder.closeNodeScope(postfix, true);
          }
        }
        break;
      case 43:
        consumeToken(43);
        var notNode = new NotNode(21);
        boolean ok2 = true;

        treeBuilder.openNodeScope(notNode);
        try {
          parseAtom();
        } catch(Throwable t) {
          if(ok2) {
            treeBuilder.clearNodeScope(notNode);
            ok2 = false;
          }
          else {
            treeBuilder.popNode();
          }

          if (t instanceof RuntimeException) {
            throw (RuntimeException) t;
          } else {
            if (t instanceof SyntaxException) {
              throw (SyntaxException) t;
            } else {
              throw (Error) t;
            }
          }
        } finally {
          if(ok2) {
            treeBuilder.closeNodeScope(notNode, true);
          }
        }
        break;
      case 47:
        consumeToken(47);
        var negateNode = new NegateOp(19);
        boolean ok3 = true;

        treeBuilder.openNodeScope(negateNode);
        try {
          parseAtom();
        } catch(Throwable t) {
          if(ok3) {
            treeBuilder.clearNodeScope(negateNode);
            ok3 = false;
          }
          else {
            treeBuilder.popNode();
          }

          if (t instanceof RuntimeException) {
            throw (RuntimeException) t;
          } else {
            if (t instanceof SyntaxException) {
              throw (SyntaxException) t;
            } else {
              throw (Error) t;
            }
          }
        } finally {
          if(ok3) {
            treeBuilder.closeNodeScope(negateNode, true);
          }
        }
      break;
      default:
        errorPositions[24] = tokenGeneration;
        consumeToken(-1);
        throw new SyntaxException();
    }
  }

  /**
   * Consumes a kind 12 token and builds a NumberNode named by that token's text.
   */
  final public void parseNumberLiteral() throws SyntaxException {
    var node = new NumberNode(31);
    TreeNode2 tok = null;
    boolean ok = true;

    treeBuilder.openNodeScope(node);
    try {
      tok = consumeToken(12);
      treeBuilder.closeNodeScope(node, true);
      ok = false;
      node.setName(tok.label);
    }
    finally {
      if(ok) {
        treeBuilder.closeNodeScope(node, true);
      }
    }
  }

  /**
   * Matches 53, an optional 54, then 19, and returns true on a mismatch. With a depth of 2: for 53
   * 19, the 54 test fails at the frontier, so the cursor goes back to 53 and 19 is then read from
   * the token already fetched.
   */
  private final boolean lookaheadAlternative() {
    if (matchToken(53)) {
      return true;
    }
    // Saving the cursor makes 54 optional: on a mismatch the cursor returns to the 53 token, so 19
    // is tested against the token that followed 53.
    TreeNode2 savedLookahead = lookaheadNode;
    if (matchToken(54)) {
      lookaheadNode = savedLookahead;
    }
    if (matchToken(19)) {
      return true;
    }
    return false;
  }

  /**
   * Chooses between a single-token operand (kinds 9, 10, 12, 14, 15 and 16) and the forms that
   * start with 19 or 53.
   */
  final public void parseExpression() throws SyntaxException {
    int kind;
    switch((kind = nextTokenKind) == -1 ? nextKind() : kind) {
      case 9:
      case 10:
      case 12:
      case 14:
      case 15:
      case 16:
        parseOperand();
        break;
      case 19:
      case 53:
        parseParenthesized();
        break;
      default:
        errorPositions[26] = tokenGeneration;
        consumeToken(-1);
        throw new SyntaxException();
    }
  }

  /**
   * Builds a TrueNode for kind 14 or a FalseNode for kind 15. Neither node takes a name from the
   * token text.
   */
  final public void parseBooleanLiteral() throws SyntaxException {
    int kind;
    switch((kind = nextTokenKind) == -1 ? nextKind() : kind) {
      case 14:
        var node = new TrueNode(27);
        boolean ok = true;

        treeBuilder.openNodeScope(node);
        try {
          consumeToken(14);
        }
        finally {
          if(ok) {
            treeBuilder.closeNodeScope(node, true);
          }
        }
        break;
      case 15:
        var node2 = new FalseNode(28);
        boolean ok2 = true;

        treeBuilder.openNodeScope(node2);
        try {
          consumeToken(15);
        }
        finally {
          if(ok2) {
            treeBuilder.closeNodeScope(node2, true);
          }
        }
        break;
      default:
        errorPositions[34] = tokenGeneration;
        consumeToken(-1);
        throw new SyntaxException();
    }
  }

  /**
   * Parses 3, a list body, then 17 into a DelegatingAccessor. The body's nodes are built inside
   * this scope and become its children.
   */
  final public void parseBlock() throws SyntaxException {
    var node = new DelegatingAccessor(2);
    boolean ok = true;

    treeBuilder.openNodeScope(node);
    try {
      consumeToken(3);
      parseListBody();
      consumeToken(17);
    }
    catch(Throwable t) {
      if(ok) {
        treeBuilder.clearNodeScope(node);
        ok = false;
      }
      else {
        treeBuilder.popNode();
      }

      if (t instanceof RuntimeException) {
        throw (RuntimeException) t;
      } else {
        if (t instanceof SyntaxException) {
          throw (SyntaxException) t;
        } else {
          throw (Error) t;
        }
      }
    }
    finally {
      if(ok) {
        treeBuilder.closeNodeScope(node, true);
      }
    }
  }

  /**
   * Parses one suffix after a primary. Kind 18 introduces a named reference, and kind 21 a
   * bracketed list body.
   */
  final public void parseItem() throws SyntaxException {
    int kind;
    switch((kind = nextTokenKind) == -1 ? nextKind() : kind) {
      case 18:
        parseNamedRef();
        break;
      case 21:
        parseListItem();
        break;
      default:
        errorPositions[27] = tokenGeneration;
        consumeToken(-1);
        throw new SyntaxException();
    }
  }

  /**
   * Advances the lookahead cursor one token and tests its kind. It returns true on a mismatch and
   * false on a match. A match that uses up lookaheadDepth at the frontier throws lookaheadError
   * instead of returning.
   */
  private final boolean matchToken(int expectedKind) {
    // At the frontier, each step spends one unit of depth and moves the frontier too. A token is
    // fetched only when the chain has no next link.
    if (lookaheadNode == markerNode) {
      lookaheadDepth--;
      if (lookaheadNode.parent == null) {
        TreeNode2 parseNode = lookaheadNode;
        TreeNode2 tok = tokenSource.nextToken();
        parseNode.parent = tok;
        markerNode = tok;
        lookaheadNode = tok;
      }
      else {
        lookaheadNode = lookaheadNode.parent;
        markerNode = lookaheadNode;
      }
    } else {
      // Behind the frontier, after a restore in lookaheadAlternative, the cursor only re-reads
      // tokens already fetched, and no depth is spent.
      lookaheadNode = lookaheadNode.parent;
    }

    // The depth passed to recordExpectation is the distance from rootNode to the cursor, which is
    // 1 for the first unconsumed token. A cursor not reachable from rootNode is skipped.
    if (recordingExpected) {
      int delta = 0;
      TreeNode2 n = rootNode;
      while ((n != null) && (n != lookaheadNode)) {
        n = n.parent;
        delta++;
      }
      if (n != null) {
        recordExpectation(expectedKind, delta);
      }
    }

    if (lookaheadNode.weight != expectedKind) {
      return true;
    }
    if (lookaheadDepth == 0 && lookaheadNode == markerNode) {
      throw lookaheadError;
    }
    return false;
  }

  public final void noopHook() {}

  /**
   * Consumes a kind 53 token and builds a VariableRef named by that token's text. It is used when
   * the lookahead finds no call form.
   */
  final public void parseDeclarationOrStatement() throws SyntaxException {
    var node = new VariableRef(25);
    TreeNode2 tok = null;
    boolean ok = true;

    treeBuilder.openNodeScope(node);
    try {
      tok = consumeToken(53);
      treeBuilder.closeNodeScope(node, true);
      ok = false;
      node.setName(tok.label);
    }
    finally {
      if(ok) {
        treeBuilder.closeNodeScope(node, true);
      }
    }
  }

  /**
   * A token of kind 19 opens a parenthesized list body closed by 20, with no node of its own. A
   * kind 53 token becomes a call when scanLookahead(2) succeeds, and a plain VariableRef
   * otherwise.
   */
  final public void parseParenthesized() throws SyntaxException {
    int kind;
    switch((kind = nextTokenKind) == -1 ? nextKind() : kind) {
      case 19:
        consumeToken(19);
        parseListBody();
        consumeToken(20);
        break;
      default:
        // Stamped before the lookahead, so a later error at this token also lists 19.
        errorPositions[28] = tokenGeneration;
        if(scanLookahead(2)) {
          parseNamedBlock();
          break;
        }
        switch ((kind = nextTokenKind) == -1 ? nextKind() : nextTokenKind) {
          case 53:
            parseDeclarationOrStatement();
              break;
        default:
          errorPositions[29] = tokenGeneration;
          consumeToken(-1);
          throw new SyntaxException();
        }
    }
  }

  /**
   * Consumes a kind 16 token into a StringLiteral. No name is taken from the token.
   */
  final public void parseSemicolon() throws SyntaxException {
    var node = new StringLiteral(32);
    boolean ok = true;

    treeBuilder.openNodeScope(node);
    try {
      consumeToken(16);
    }
    finally {
      if(ok) {
        treeBuilder.closeNodeScope(node, true);
      }
    }
  }

  /**
   * Binary level over parseAdditive. Either 41 or 42 builds an OrExpression, and the nodes nest to
   * the left.
   */
  final public void parseExpressionBody() throws SyntaxException {
    parseAdditive();
    while(true) {
      int kind;
      switch ((kind = nextTokenKind) == -1 ? nextKind() : nextTokenKind) {
        case 41:
        case 42:
          switch ((kind = nextTokenKind) == -1 ? nextKind() : nextTokenKind) {
            case 41:
              consumeToken(41);
              break;
            case 42:
              consumeToken(42);
              break;
            default:
              errorPositions[4] = tokenGeneration;
              consumeToken(-1);
              throw new SyntaxException();
          }
          var exprNode = new OrExpression(6);
          boolean ok = true;

          treeBuilder.openNodeScope(exprNode);
          try {
            parseAdditive();
          } catch(Throwable t) {
            if(ok) {
              treeBuilder.clearNodeScope(exprNode);
              ok = false;
            }
            else {
              treeBuilder.popNode();
            }

            if (t instanceof RuntimeException) {
              throw (RuntimeException) t;
            } else {
              if (t instanceof SyntaxException) {
                throw (SyntaxException) t;
              } else {
                throw (Error) t;
              }
            }
          } finally {
            if(ok) {
              treeBuilder.closeNodeScopeWithArity(exprNode, 2);
            }
          }
          break;
        default:
          errorPositions[3] = tokenGeneration;
          return;
      }
    }
  }

  /**
   * Parses 21, a list body, then 22 into a ChoiceExpression. This is the bracket suffix in
   * parsePrimary.
   */
  final public void parseListItem() throws SyntaxException {
    var node = new ChoiceExpression(24);
    boolean ok = true;

    treeBuilder.openNodeScope(node);
    try {
      consumeToken(21);
      parseListBody();
      consumeToken(22);
    }
    catch(Throwable t) {
      if(ok) {
        treeBuilder.clearNodeScope(node);
        ok = false;
      }
      else {
        treeBuilder.popNode();
      }

      if (t instanceof RuntimeException) {
        throw (RuntimeException) t;
      } else {
        if (t instanceof SyntaxException) {
          throw (SyntaxException) t;
        } else {
          throw (Error) t;
        }
      }
    }
    finally {
      if(ok) {
        treeBuilder.closeNodeScope(node, true);
      }
    }
  }

  /**
   * Parses an expression followed by any number of 18 or 21 suffixes, all inside a PropertyRef
   * scope. A bare expression with no suffix leaves only its own node.
   */
  final public void parsePrimary() throws SyntaxException {
    var node = new PropertyRef(22);
    boolean ok = true;

    treeBuilder.openNodeScope(node);
    try {
      parseExpression();
      while(true) {
        int kind;
        switch ((kind = nextTokenKind) == -1 ? nextKind() : nextTokenKind) {
          case 18:
          case 21:
            parseItem();
            break;
          default:
            errorPositions[25] = tokenGeneration;
            // The return still runs the finally block, which decides whether to keep the
            // PropertyRef.
            return;
        }
      }
    }
    catch(Throwable t) {
      if(ok) {
        treeBuilder.clearNodeScope(node);
        ok = false;
      }
      else {
        treeBuilder.popNode();
      }

      if (t instanceof RuntimeException) {
        throw (RuntimeException) t;
      } else {
        if (t instanceof SyntaxException) {
          throw (SyntaxException) t;
        } else {
          throw (Error) t;
        }
      }
    }
    finally {
      if(ok) {
        // Only keep the node when it wraps more than one child.
        treeBuilder.closeNodeScope(node, treeBuilder.nodeArity() > 1);
      }
    }
  }

  public ExprParser(Reader input) {
    errorPositions = new int[35];
    lookaheadCache = new ListNode[1];
    recordingExpected = false;
    scanCounter = 0;
    lookaheadError = new LookaheadException(null);
    expectedSequences = new Vector<>();
    pendingToken = -1;
    expectedSeqBuffer = new int[100];
    charStream = new CharReader(input, 1, 1);
    this.tokenSource = new TokenManager(charStream);
    rootNode = new TreeNode2();
    nextTokenKind = -1;
    tokenGeneration = 0;

    for (int i = 0; i < 35; i++) {
      errorPositions[i] = -1;
    }

    for (int i = 0; i < lookaheadCache.length; i++) {
      lookaheadCache[i] = new ListNode();
    }
  }

  /**
   * Replays each pending lookahead record with recording on, so the sequences of tokens the
   * lookahead was checking join the error report. It restores depth and cursors from the record
   * before each replay.
   */
  private final void runLookaheadScan() {
    recordingExpected = true;
    for (int i = 0; i < 1; i++) {
      ListNode entry = lookaheadCache[i];
      do {
        // Only records whose reach lies beyond the current generation still cover the failing
        // position. Older ones are skipped.
        if (entry.value > tokenGeneration) {
          lookaheadDepth = entry.index;
          markerNode = entry.node;
          lookaheadNode = markerNode;
          switch (i) {
          case 0:
            checkLookahead();
            break;
          default:
            break;
          }
        }
        entry = entry.next;
      }
      while (entry != null);
    }
    recordingExpected = false;
  }

  // Expected-token bits 32 and up for each choice point in errorPositions.
  private static void initSecondSetB() {
    firstSetB = new int[] {
      0x00000000, 0x00000000, 0x00010000, 0x00000600, 0x00000600, 0x00000180, 0x00000180, 0x0000001e,
      0x00000006, 0x00000018, 0x0000001e, 0x00000001, 0x00000000, 0x00000000, 0x00000001, 0x00000000,
      0x00000001, 0x0000c000, 0x0000c000, 0x001e2000, 0x00060000, 0x00180000, 0x001e2000, 0x00000060,
      0x00208860, 0x00000000, 0x00200000, 0x00000000, 0x00000000, 0x00200000, 0x00400000, 0x00000000,
      0x00208860, 0x00000000, 0x00000000 };
  }

  /**
   * Swaps in a different TokenManager and resets the parse state. The character reader is left as
   * it is.
   */
  public void resetTokenSource(TokenManager tokens) {
    tokenSource = tokens;
    rootNode = new TreeNode2();
    nextTokenKind = -1;
    treeBuilder.reset();
    tokenGeneration = 0;

    for (int i = 0; i < 35; i++) {
      errorPositions[i] = -1;
    }

    for (int i = 0; i < lookaheadCache.length; i++) {
      lookaheadCache[i] = new ListNode();
    }
  }

  /**
   * Consumes 18 followed by a kind 53 token, and builds a NamedRefNode named by the 53 text.
   */
  final public void parseNamedRef() throws SyntaxException {
    var node = new NamedRefNode(23);
    TreeNode2 tok = null;
    boolean ok = true;

    treeBuilder.openNodeScope(node);
    try {
      consumeToken(18);
      tok = consumeToken(53);
      treeBuilder.closeNodeScope(node, true);
      ok = false;
      node.setName(tok.label);
    }
    finally {
      if(ok) {
        treeBuilder.closeNodeScope(node, true);
      }
    }
  }

  /**
   * Moves rootNode to the next token and returns it if its kind matches. On a mismatch, rootNode
   * goes back and a SyntaxException built by generateParseError is thrown. The fetched token stays
   * linked, so a retry does not read it again.
   */
  private final TreeNode2 consumeToken(int expectedKind) throws SyntaxException {
    TreeNode2 parseNode = rootNode;
    if (rootNode.parent != null) {
      rootNode = rootNode.parent;
    }
    else {
      rootNode = rootNode.parent = tokenSource.nextToken();
    }

    nextTokenKind = -1;
    if (rootNode.weight == expectedKind) {
      tokenGeneration++;
      // Every 101 successful consumes, lookahead records whose reach is already behind the current
      // generation drop their token reference.
      if (++scanCounter > 100) {
        scanCounter = 0;
        for (int i = 0; i < lookaheadCache.length; i++) {
          for(ListNode entry = lookaheadCache[i]; entry != null; entry = entry.next) {
            if(entry.value < tokenGeneration) {
              entry.node = null;
            }
          }
        }
      }

      return rootNode;
    }
    // Going back keeps rootNode at the last good token, so the error report points at the right
    // position.
    rootNode = parseNode;

    pendingToken = expectedKind;
    throw generateParseError();
  }

  /**
   * Dispatches a single-token operand by kind: 9 to parseFactor, 10 to parseDeclaration, 12 to
   * parseNumberLiteral, 14 or 15 to parseBooleanLiteral, and 16 to parseSemicolon.
   */
  final public void parseOperand() throws SyntaxException {
    int kind;
    switch((kind = nextTokenKind) == -1 ? nextKind() : kind) {
      case 9:
        parseFactor();
        break;
      case 10:
        parseDeclaration();
        break;
      case 12:
        parseNumberLiteral();
        break;
      case 14:
      case 15:
        parseBooleanLiteral();
        break;
      case 16:
        parseSemicolon();
        break;
      default:
        errorPositions[33] = tokenGeneration;
        consumeToken(-1);
        throw new SyntaxException();
    }
  }

  /**
   * Stores a lookahead record in the first entry of the list that is no longer pending, appending
   * a new entry when all are pending. With generation 5 and size 2, a full match (depth 0) stores
   * 7, while a stop after one token (depth 1) stores 6.
   */
  private final void pushLookaheadEntry(int index, int size) {
    ListNode entry = lookaheadCache[index];
    while (entry.value > tokenGeneration) {
      if (entry.next == null) {
        entry = entry.next = new ListNode();
        break;
      }
      entry = entry.next;
    }

    entry.value = tokenGeneration + size - lookaheadDepth;
    entry.node = rootNode;
    entry.index = size;
  }

  /**
   * Binary level over parseRepetitions. 33/34 builds a BinaryExpression2 and 35/36 an
   * IntersectNode, each nesting to the left.
   */
  final public void parseRepetitionsList() throws SyntaxException {
    parseRepetitions();
    while(true) {
      int kind;
      switch ((kind = nextTokenKind) == -1 ? nextKind() : nextTokenKind) {
        case 33:
        case 34:
        case 35:
        case 36:
          switch ((kind = nextTokenKind) == -1 ? nextKind() : nextTokenKind) {
            case 33:
            case 34:
              switch ((kind = nextTokenKind) == -1 ? nextKind() : nextTokenKind) {
                case 33:
                  consumeToken(33);
                  break;
                case 34:
                  consumeToken(34);
                  break;
                default:
                  errorPositions[8] = tokenGeneration;
                  consumeToken(-1);
                  throw new SyntaxException();
              }
              var unionNode = new BinaryExpression2(8);
              boolean ok3 = true;

              treeBuilder.openNodeScope(unionNode);
              try {
                parseRepetitions();
              } catch(Throwable t) {
                if(ok3) {
                  treeBuilder.clearNodeScope(unionNode);
                  ok3 = false;
                }
                else {
                  treeBuilder.popNode();
                }

                if (t instanceof RuntimeException) {
                  throw (RuntimeException) t;
                } else {
                  if (t instanceof SyntaxException) {
                    throw (SyntaxException) t;
                  } else {
                    throw (Error) t;
                  }
                }
              } finally {
                if(ok3) {
                  treeBuilder.closeNodeScopeWithArity(unionNode, 2);
                }
              }
              break;
            case 35:
            case 36:
              switch ((kind = nextTokenKind) == -1 ? nextKind() : nextTokenKind) {
                case 35:
                  consumeToken(35);
                  break;
                case 36:
                  consumeToken(36);
                  break;
                default:
                  errorPositions[9] = tokenGeneration;
                  consumeToken(-1);
                  throw new SyntaxException();
              }
              var intersectNode = new IntersectNode(9);
              boolean ok2 = true;

              treeBuilder.openNodeScope(intersectNode);
              try {
                parseRepetitions();
              } catch(Throwable t) {
                if(ok2) {
                  treeBuilder.clearNodeScope(intersectNode);
                  ok2 = false;
                }
                else {
                  treeBuilder.popNode();
                }

                if (t instanceof RuntimeException) {
                  throw (RuntimeException) t;
                } else {
                  if (t instanceof SyntaxException) {
                    throw (SyntaxException) t;
                  } else {
                    throw (Error) t;
                  }
                }
              } finally {
                if(ok2) {
                  treeBuilder.closeNodeScopeWithArity(intersectNode, 2);
                }
              }
              break;
            default:
              errorPositions[10] = tokenGeneration;
              consumeToken(-1);
              throw new SyntaxException();
          }
        break;
        default:
          errorPositions[7] = tokenGeneration;
          return;
      }
    }
  }

  /**
   * Like resetReader, but it points the existing character reader at an InputStream.
   */
  public void resetStream(InputStream input) {
    charStream.reInitStream(input, 1, 1);
    this.tokenSource.setInput(charStream);
    rootNode = new TreeNode2();
    nextTokenKind = -1;
    treeBuilder.reset();
    tokenGeneration = 0;

    for (int i = 0; i < 35; i++) {
      errorPositions[i] = -1;
    }

    for (int i = 0; i < lookaheadCache.length; i++) {
      lookaheadCache[i] = new ListNode();
    }
  }

  public ExprParser(InputStream stream) {
    errorPositions = new int[35];
    lookaheadCache = new ListNode[1];
    recordingExpected = false;
    scanCounter = 0;
    lookaheadError = new LookaheadException(null);
    expectedSequences = new Vector<>();
    pendingToken = -1;
    expectedSeqBuffer = new int[100];
    charStream = new CharReader(stream, 1, 1);
    this.tokenSource = new TokenManager(charStream);
    rootNode = new TreeNode2();
    nextTokenKind = -1;
    tokenGeneration = 0;

    for (int i = 0; i < 35; i++) {
      errorPositions[i] = -1;
    }

    for (int i = 0; i < lookaheadCache.length; i++) {
      lookaheadCache[i] = new ListNode();
    }
  }

  /**
   * Parses 2, a list body, then 17 into a GroupExpression. This is the kind 2 top-level item.
   */
  final public void parseListItemBody() throws SyntaxException {
    var node = new GroupExpression(3);
    boolean ok = true;

    treeBuilder.openNodeScope(node);
    try {
      consumeToken(2);
      parseListBody();
      consumeToken(17);
    }
    catch(Throwable t) {
      if(ok) {
        treeBuilder.clearNodeScope(node);
        ok = false;
      }
      else {
        treeBuilder.popNode();
      }

      if (t instanceof RuntimeException) {
        throw (RuntimeException) t;
      } else {
        if (t instanceof SyntaxException) {
          throw (SyntaxException) t;
        } else {
          throw (Error) t;
        }
      }
    }
    finally {
      if(ok) {
        treeBuilder.closeNodeScope(node, true);
      }
    }
  }

  /**
   * Parses a, then optionally 48 b 23 followed by a recursive statement list, giving a three-child
   * ConditionalNode. For "a 48 b 23 c 48 d 23 e", the recursion takes everything after the first
   * 23, so the nodes nest to the right.
   */
  final public void parseStatementList() throws SyntaxException {
    parseExpressionBody();
    while(true) {
      int kind;
      switch ((kind = nextTokenKind) == -1 ? nextKind() : nextTokenKind) {
        case 48:
          consumeToken(48);
          parseExpressionBody();
          consumeToken(23);
          // The node opens only after a and b are built. Arity 3 lets it take a and b together
          // with the recursive result.
          var stmtNode = new ConditionalNode(5);
          boolean ok = true;

          treeBuilder.openNodeScope(stmtNode);
          try {
            parseStatementList();
          } catch(Throwable t) {
            if(ok) {
              treeBuilder.clearNodeScope(stmtNode);
              ok = false;
            }
            else {
              treeBuilder.popNode();
            }

            if (t instanceof RuntimeException) {
              throw (RuntimeException) t;
            } else {
              if (t instanceof SyntaxException) {
                throw (SyntaxException) t;
              } else {
                throw (Error) t;
              }
            }
          } finally {
            if(ok) {
              treeBuilder.closeNodeScopeWithArity(stmtNode, 3);
            }
          }
          break;
        default:
          errorPositions[2] = tokenGeneration;
          return;
      }
    }
  }

  // Collects the token sequences met during lookahead for the error report.
  private void recordExpectation(int kind, int depth) {
    // Depths of 100 or more are dropped, because expectedSeqBuffer has 100 slots.
    if (depth >= 100) {
      return;
    }

    // A depth one past the current path length extends the path. For example, [53] with depth 2
    // and kind 19 becomes [53, 19].
    if (depth == expectedLength + 1) {
      expectedSeqBuffer[expectedLength++] = kind;
    }
    else if(expectedLength != 0) {
      tempSequence = new int[expectedLength];
      for (int i = 0; i < expectedLength; i++) {
        tempSequence[i] = expectedSeqBuffer[i];
      }

      boolean unique = false;
      Enumeration<int[]> seqList = expectedSequences.elements();
      while (seqList.hasMoreElements()) {
        int[] sequence = seqList.nextElement();
        if (sequence.length == tempSequence.length) {
          unique = true;
          for (int i = 0; i < tempSequence.length; i++) {
            if (sequence[i] != tempSequence[i]) {
              unique = false;
              break;
            }
          }
          if (unique) {
            break;
          }
        }
      }
      if (!unique) {
        expectedSequences.addElement(tempSequence);
      }

      if (depth != 0) {
        expectedSeqBuffer[(expectedLength = depth)-1] = kind;
      }
    }
  }

  static {
    // Fills both bit tables once, before any parser can build an error report.
    initFirstSetA();
    initSecondSetB();
  }
}
