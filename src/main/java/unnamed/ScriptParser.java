package unnamed;

import android.util.Pair;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ScriptParser {

    public static final String KW_IF;
    public static final String KW_ELSE;
    public static final String KW_FOR;
    public static final String KW_WHILE;
    public static final String KW_RETURN;
    public static final String KW_BREAK;
    public static final String KW_CONTINUE;
    public static final String OPEN_BRACE;
    public static final String KW_TRY;
    public static final String KW_CATCH;
    public static final String KW_NULL;
    public static final String KW_SUPER;
    public static final String KW_VAR;
    public static final HashMap expressionCache;
    public static final HashMap statementCache;

    public int position = 0;
    public int line = 0;
    public byte depth = 0;

    public final Token peekToken(ArrayList arrayList) {
        try {
            if(this.position < arrayList.size()) {
                return (Token) arrayList.get(this.position);
            }
            return null;
        } catch(Exception e) {
            throw new ParseException(this.line, e, StringFog.decrypt("", ""));
        }
    }

    public final Expression parseAdditive(ArrayList arrayList) {
        Expression parseMultiplicative = parseMultiplicative(arrayList);
        while(this.position < arrayList.size()) {
            String str = nextToken(arrayList).text;
            int hashCode = str.hashCode();
            if(hashCode != 43) {
                if(hashCode != 45) {
                    if(hashCode == 1376) {
                        if(str.equals(StringFog.decrypt("", ""))) {
                            return internExpression(new VariableRefExpr((IdentifierExpr) parseMultiplicative));
                        }
                    } else if(hashCode == 1440 && str.equals(StringFog.decrypt("", ""))) {
                        return internExpression(new MemberAccessExpr((IdentifierExpr) parseMultiplicative));
                    }
                } else if(str.equals(StringFog.decrypt("", ""))) {
                    parseMultiplicative = internExpression(new BinaryExpr(parseMultiplicative, parseIncrementOperand(arrayList), (byte) 2));
                    continue;
                }
            } else if(str.equals(StringFog.decrypt("", ""))) {
                return internExpression(new LogicalExpr(parseMultiplicative, parseAdditive(arrayList), (byte) 2));
            }
            this.position--;
            break;
        }
        return parseMultiplicative;
    }

    private Expression parseIncrementOperand(ArrayList arrayList) {
        Expression operand = parseMultiplicative(arrayList);
        if(this.position < arrayList.size()) {
            String str = nextToken(arrayList).text;
            int hashCode = str.hashCode();
            if(hashCode == 1376 && str.equals(StringFog.decrypt("", ""))) {
                return internExpression(new VariableRefExpr((IdentifierExpr) operand));
            } else if(hashCode == 1440 && str.equals(StringFog.decrypt("", ""))) {
                return internExpression(new MemberAccessExpr((IdentifierExpr) operand));
            }
            this.position--;
        }
        return operand;
    }

    public final Expression parseLogical(ArrayList arrayList) {
        Expression parseRelational = parseRelational(arrayList);
        if(this.position < arrayList.size()) {
            String str = nextToken(arrayList).text;
            int hashCode = str.hashCode();
            int operator = -1;
            if(hashCode != 1216) {
                if(hashCode == 3968 && str.equals(StringFog.decrypt("", ""))) {
                    operator = 1;
                }
            } else if(str.equals(StringFog.decrypt("", ""))) {
                operator = 0;
            }
            if(operator == 0) {
                return internExpression(new LogicalExpr(parseRelational, parseLogical(arrayList), (byte) 1));
            } else if(operator == 1) {
                return internExpression(new LogicalExpr(parseRelational, parseLogical(arrayList), (byte) 0));
            }
            this.position--;
        }
        return parseRelational;
    }

    public final Expression parsePostfix(ArrayList arrayList) {
        Expression parsePrimary = parsePrimary(arrayList);
        while(this.position < arrayList.size()) {
            String str = nextToken(arrayList).text;
            int hashCode = str.hashCode();
            int operator = -1;
            if(hashCode != 46) {
                if(hashCode == 91 && str.equals(StringFog.decrypt("", ""))) {
                    operator = 1;
                }
            } else if(str.equals(StringFog.decrypt("", ""))) {
                operator = 0;
            }
            if(operator == -1) {
                this.position--;
                return parsePrimary;
            } else if(operator == 1) {
                Expression parseTernary = parseTernary(arrayList);
                assertTokenEquals(nextToken(arrayList), StringFog.decrypt("", ""), parseTernary, StringFog.decrypt("", ""));
                if(nextToken(arrayList).text.equals(StringFog.decrypt("", ""))) {
                    parsePrimary = internExpression(new SliceExpr(parsePrimary, parseTernary, parseTernary(arrayList)));
                } else {
                    this.position--;
                    parsePrimary = internExpression(new IndexExpr(parsePrimary, parseTernary));
                }
            } else {
                parsePrimary = parseArrowFunction(parsePrimary, arrayList);
            }
        }
        return parsePrimary;
    }

    public final Expression parseMultiplicative(ArrayList arrayList) {
        Expression parsePostfix = parsePostfix(arrayList);
        while(this.position < arrayList.size()) {
            String str = nextToken(arrayList).text;
            int hashCode = str.hashCode();
            int operator = -1;
            if(hashCode != 37) {
                if(hashCode != 42) {
                    if(hashCode == 47 && str.equals(StringFog.decrypt("", ""))) {
                        operator = 1;
                    }
                } else if(str.equals(StringFog.decrypt("", ""))) {
                    operator = 0;
                }
            } else if(str.equals(StringFog.decrypt("", ""))) {
                operator = 2;
            }
            if(operator == 0) {
                parsePostfix = internExpression(new BinaryExpr(parsePostfix, parsePostfix(arrayList), (byte) 3));
            } else if(operator == 1) {
                parsePostfix = internExpression(new BinaryExpr(parsePostfix, parsePostfix(arrayList), (byte) 0));
            } else if(operator == 2) {
                parsePostfix = internExpression(new BinaryExpr(parsePostfix, parsePostfix(arrayList), (byte) 1));
            } else {
                this.position--;
                break;
            }
        }
        return parsePostfix;
    }

    public final Expression parseTernary(ArrayList arrayList) {
        Expression parseLogical = parseLogical(arrayList);
        if(this.position < arrayList.size() && peekToken(arrayList).text.equals(StringFog.decrypt("", ""))) {
            this.position++;
            Expression parseTernary = parseTernary(arrayList);
            assertTokenEquals(nextToken(arrayList), StringFog.decrypt("", ""), parseTernary, StringFog.decrypt("", ""));
            return internExpression(new ConditionalExpr(parseLogical, parseTernary, parseTernary(arrayList)));
        }
        return parseLogical;
    }

    public final Expression parsePrimary(ArrayList arrayList) {
        Token nextToken = nextToken(arrayList);
        TokenType tokenType = nextToken.type;
        int index = -1;
        if(tokenType == TokenType.IDENTIFIER) {
            String str = nextToken.text;
            String str2 = nextToken(arrayList).text;
            int hashCode = str2.hashCode();
            if(hashCode != 40) {
                if(hashCode == 61 && str2.equals(StringFog.decrypt("", ""))) {
                    index = 0;
                }
            } else if(str2.equals(StringFog.decrypt("", ""))) {
                index = 1;
            }
            if(index == 0) {
                return internExpression(new NamedDecorator((IdentifierExpr) internExpression(new IdentifierExpr(str)), parseTernary(arrayList)));
            } else if(index == 1) {
                return internExpression(new CallExpr(str, parseDelimited(arrayList, StringFog.decrypt("", ""), new ExpressionListParser(this, (byte) 8))));
            }
            this.position--;
            return internExpression(new IdentifierExpr(str));
        }
        if(tokenType == TokenType.STRING || tokenType == TokenType.INTEGER || tokenType == TokenType.DECIMAL || tokenType == TokenType.BOOLEAN) {
            if(tokenType == TokenType.INTEGER) {
                try {
                    return internExpression(new LiteralExpr(Integer.valueOf(Integer.parseInt(nextToken.text)), (byte) 4));
                } catch(Exception e) {
                    try {
                        return internExpression(new LiteralExpr(Long.valueOf(Long.parseLong(nextToken.text)), (byte) 0));
                    } catch(Exception e2) {
                        // neither fits: falls through to the string literal below
                    }
                }
            } else {
                if(tokenType == TokenType.DECIMAL) {
                    return internExpression(new LiteralExpr(Double.valueOf(Double.parseDouble(nextToken.text)), (byte) 1));
                }
                if(tokenType == TokenType.BOOLEAN) {
                    return internExpression(new LiteralExpr(Boolean.valueOf(Boolean.parseBoolean(nextToken.text)), (byte) 2));
                }
            }
            return internExpression(new LiteralExpr(StringPool.intern(nextToken.text), (byte) 3));
        }
        if(tokenType == TokenType.RAW_TEXT) {
            return internExpression(new RawTextExpr(nextToken.text));
        }
        if(tokenType == TokenType.KEYWORD) {
            String str3 = nextToken.text;
            int hashCode2 = str3.hashCode();
            if(hashCode2 != 3392903) {
                if(hashCode2 == 109801339 && str3.equals(KW_SUPER)) {
                    index = 1;
                }
            } else if(str3.equals(KW_NULL)) {
                index = 0;
            }
            if(index == 0) {
                // acquires the holder's class lock before reading the shared instance
                synchronized(NullLiteral.class) {
                }
                return NullLiteral.instance;
            } else if(index == 1) {
                assertTokenEquals(nextToken(arrayList), StringFog.decrypt("", ""), nextToken, StringFog.decrypt("", ""));
                return parseArrowFunction(internExpression(new IdentifierExpr(KW_SUPER)), arrayList);
            }
            return null;
        }
        if(tokenType != TokenType.OPERATOR) {
            fail(StringFog.decrypt("", "") + nextToken);
            throw null;
        }
        String str4 = nextToken.text;
        int hashCode3 = str4.hashCode();
        if(hashCode3 != 33) {
            if(hashCode3 != 40) {
                if(hashCode3 != 45) {
                    if(hashCode3 != 91) {
                        if(hashCode3 == 123 && str4.equals(OPEN_BRACE)) {
                            HashMap hashMap = new HashMap();
                            Iterator it = parseDelimited(arrayList, StringFog.decrypt("", ""), new MapEntryParser(this)).iterator();
                            while(it.hasNext()) {
                                Pair pair = (Pair) it.next();
                                hashMap.put((String) pair.first, (Expression) pair.second);
                            }
                            return internExpression(new ObjectLiteralExpr(hashMap));
                        }
                    } else if(str4.equals(StringFog.decrypt("", ""))) {
                        ArrayList arrayList2 = parseDelimited(arrayList, StringFog.decrypt("", ""), new ExpressionListParser(this, (byte) 8));
                        return internExpression(new ArrayLiteralExpr(arrayList2));
                    }
                } else if(str4.equals(StringFog.decrypt("", ""))) {
                    Expression zero = internExpression(new LiteralExpr(Integer.valueOf(0), (byte) 4));
                    Expression operand = parsePostfix(arrayList);
                    return internExpression(new BinaryExpr(zero, operand, (byte) 2));
                }
            } else if(str4.equals(StringFog.decrypt("", ""))) {
                Expression parseTernary = parseTernary(arrayList);
                Expression internExpression = internExpression(new DelegatingStep(parseTernary));
                assertTokenEquals(nextToken(arrayList), StringFog.decrypt("", ""), internExpression, StringFog.decrypt("", ""));
                return internExpression;
            }
        } else if(str4.equals(StringFog.decrypt("", ""))) {
            return internExpression(new UnaryExpr(parsePostfix(arrayList)));
        }
        fail(StringFog.decrypt("", "") + nextToken.text);
        throw null;
    }

    public final void fail(String str) {
        throw new ParseException(this.line, null, str);
    }

    public final Token nextToken(List list) {
        try {
            if(this.position < list.size()) {
                int i = this.position;
                this.position = i + 1;
                return (Token) list.get(i);
            }
            throw new ParseException(this.line, null, StringFog.decrypt("", ""));
        } catch(Exception e) {
            throw new ParseException(this.line, e, StringFog.decrypt("", ""));
        }
    }

    public final void expectNextToken(ArrayList arrayList, String str, String str2) {
        assertTokenEquals(nextToken(arrayList), str, null, str2);
    }

    public final BlockStatement parseBlock(ArrayList arrayList) {
        ArrayList arrayList2 = new ArrayList();
        byte b = (byte) (this.depth + 1);
        this.depth = b;
        Token peekToken = peekToken(arrayList);
        while(!peekToken.text.equals(StringFog.decrypt("", ""))) {
            this.line++;
            arrayList2.add(parseStatement(arrayList));
            peekToken = peekToken(arrayList);
        }
        this.position++;
        this.line++;
        this.depth--;
        return (BlockStatement) internStatement(new BlockStatement(arrayList2, b));
    }

    public final Expression parseArrowFunction(Expression expression, ArrayList arrayList) {
        Token nextToken = nextToken(arrayList);
        if(nextToken.type != TokenType.IDENTIFIER) {
            throw new ParseException(this.line, null, StringFog.decrypt("", "") + nextToken);
        }
        String str = nextToken.text;
        Token nextToken2 = nextToken(arrayList);
        ArrayList arrayList2 = null;
        if(nextToken2.text.equals(StringFog.decrypt("", ""))) {
            ArrayList parseDelimited = parseDelimited(arrayList, StringFog.decrypt("", ""), new CallbackAdapter(this));
            assertTokenEquals(nextToken(arrayList), StringFog.decrypt("", ""), parseDelimited, StringFog.decrypt("", ""));
            arrayList2 = parseDelimited;
        } else if(!nextToken2.text.equals(StringFog.decrypt("", ""))) {
            this.position--;
            return internExpression(new PropertyRefExpr(expression, str));
        }
        return internExpression(new FunctionExpr(expression, str, arrayList2, parseDelimited(arrayList, StringFog.decrypt("", ""), new ExpressionListParser(this, (byte) 8))));
    }

    public final Statement parseStatement(ArrayList arrayList) {
        String str = nextToken(arrayList).text;
        Statement statement = null;
        switch(str.hashCode()) {
            case -934396624:
                if(str.equals(KW_RETURN)) {
                    Statement internStatement;
                    if(peekToken(arrayList).text.equals(StringFog.decrypt("", ""))) {
                        internStatement = internStatement(new VarDeclStatement(null));
                    } else {
                        internStatement = internStatement(new VarDeclStatement(parseTernary(arrayList)));
                    }
                    assertTokenEquals(nextToken(arrayList), StringFog.decrypt("", ""), internStatement, StringFog.decrypt("", ""));
                    return internStatement;
                }
                break;
            case -567202649:
                if(str.equals(KW_CONTINUE)) {
                    expectNextToken(arrayList, StringFog.decrypt("", ""), StringFog.decrypt("", ""));
                    return internStatement(new JumpStatement((byte) 1));
                }
                break;
            case 59:
                if(str.equals(StringFog.decrypt("", ""))) {
                    return internStatement(new ExpressionStatement(null));
                }
                break;
            case 123:
                if(str.equals(OPEN_BRACE)) {
                    return parseBlock(arrayList);
                }
                break;
            case 3357:
                if(str.equals(KW_IF)) {
                    expectNextToken(arrayList, StringFog.decrypt("", ""), StringFog.decrypt("", ""));
                    Expression parseTernary = parseTernary(arrayList);
                    assertTokenEquals(nextToken(arrayList), StringFog.decrypt("", ""), parseTernary, StringFog.decrypt("", ""));
                    Statement parseStatement = parseStatement(arrayList);
                    if(this.position < arrayList.size() && peekToken(arrayList).text.equals(KW_ELSE)) {
                        this.position++;
                        statement = parseStatement(arrayList);
                    }
                    return internStatement(new IfStatement(parseTernary, parseStatement, statement, this.depth));
                }
                break;
            case 101577:
                if(str.equals(KW_FOR)) {
                    expectNextToken(arrayList, StringFog.decrypt("", ""), StringFog.decrypt("", ""));
                    String str2 = StringFog.decrypt("", "");
                    Expression expression = null;
                    if(!peekToken(arrayList).text.equals(str2)) {
                        expression = parseTernary(arrayList);
                        assertTokenEquals(nextToken(arrayList), str2, expression, MessageFormatter.format("AjU6tWCsW7JNIDasfadJrQQqIPx8qlWrASFuuWGmGqkEMSb8\n", "bUVO3A/COt4=\n", str2));
                    } else {
                        this.position++;
                    }
                    Expression parseTernary2 = parseTernary(arrayList);
                    assertTokenEquals(nextToken(arrayList), StringFog.decrypt("", ""), parseTernary2, StringFog.decrypt("", ""));
                    String str3 = StringFog.decrypt("", "");
                    Expression expression2 = null;
                    if(!peekToken(arrayList).text.equals(str3)) {
                        expression2 = parseTernary(arrayList);
                        assertTokenEquals(nextToken(arrayList), str3, expression2, MessageFormatter.format("AjU6tWCsW7JNIDasfadJrQQqIPx8qlWrASFuuWGmGqkEMSb8\n", "bUVO3A/COt4=\n", str3));
                    }
                    return internStatement(new ForStatement(expression, parseTernary2, expression2, parseStatement(arrayList)));
                }
                break;
            case 115131:
                if(str.equals(KW_TRY)) {
                    expectNextToken(arrayList, OPEN_BRACE, StringFog.decrypt("", ""));
                    BlockStatement parseBlock2 = parseBlock(arrayList);
                    expectNextToken(arrayList, KW_CATCH, StringFog.decrypt("", ""));
                    expectNextToken(arrayList, StringFog.decrypt("", ""), StringFog.decrypt("", ""));
                    Token nextToken = nextToken(arrayList);
                    String str5 = StringFog.decrypt("", "");
                    if(!nextToken.type.equals(TokenType.IDENTIFIER)) {
                        fail(buildErrorMessage(TokenType.IDENTIFIER.toString(), nextToken.type.toString(), parseBlock2, str5));
                        throw null;
                    }
                    IdentifierExpr identifierExpr = (IdentifierExpr) internExpression(new IdentifierExpr(nextToken.text));
                    expectNextToken(arrayList, StringFog.decrypt("", ""), StringFog.decrypt("", ""));
                    expectNextToken(arrayList, OPEN_BRACE, StringFog.decrypt("", ""));
                    return internStatement(new ForInStatement(parseBlock2, parseBlock(arrayList), identifierExpr));
                }
                break;
            case 116519:
                if(str.equals(KW_VAR)) {
                    ArrayList arrayList2 = parseDelimited(arrayList, StringFog.decrypt("", ""), new TokenRefreshListener(this));
                    return internStatement(new ProgramNode(arrayList2));
                }
                break;
            case 94001407:
                if(str.equals(KW_BREAK)) {
                    expectNextToken(arrayList, StringFog.decrypt("", ""), StringFog.decrypt("", ""));
                    return internStatement(new JumpStatement((byte) 0));
                }
                break;
            case 113101617:
                if(str.equals(KW_WHILE)) {
                    expectNextToken(arrayList, StringFog.decrypt("", ""), StringFog.decrypt("", ""));
                    Expression parseTernary3 = parseTernary(arrayList);
                    expectNextToken(arrayList, StringFog.decrypt("", ""), StringFog.decrypt("", ""));
                    return internStatement(new WhileStatement(parseTernary3, parseStatement(arrayList)));
                }
                break;
            default:
                break;
        }
        this.position--;
        Expression parseTernary4 = parseTernary(arrayList);
        assertTokenEquals(nextToken(arrayList), StringFog.decrypt("", ""), parseTernary4, StringFog.decrypt("", ""));
        return internStatement(new ExpressionStatement(parseTernary4));
    }

    public final Expression parseRelational(ArrayList arrayList) {
        Expression parseAdditive = parseAdditive(arrayList);
        if(this.position < arrayList.size()) {
            String str = nextToken(arrayList).text;
            switch(str.hashCode()) {
                case 60:
                    if(str.equals(StringFog.decrypt("", ""))) {
                        return internExpression(new EqualityExpr(parseAdditive, parseRelational(arrayList), (byte) 3));
                    }
                    break;
                case 62:
                    if(str.equals(StringFog.decrypt("", ""))) {
                        return internExpression(new EqualityExpr(parseAdditive, parseRelational(arrayList), (byte) 1));
                    }
                    break;
                case 1084:
                    if(str.equals(StringFog.decrypt("", ""))) {
                        return internExpression(new RelationalExpr(parseAdditive, parseRelational(arrayList), (byte) 0));
                    }
                    break;
                case 1921:
                    if(str.equals(StringFog.decrypt("", ""))) {
                        return internExpression(new EqualityExpr(parseAdditive, parseRelational(arrayList), (byte) 2));
                    }
                    break;
                case 1952:
                    if(str.equals(StringFog.decrypt("", ""))) {
                        return internExpression(new RelationalExpr(parseAdditive, parseRelational(arrayList), (byte) 1));
                    }
                    break;
                case 1983:
                    if(str.equals(StringFog.decrypt("", ""))) {
                        return internExpression(new EqualityExpr(parseAdditive, parseRelational(arrayList), (byte) 0));
                    }
                    break;
                default:
                    break;
            }
            this.position--;
        }
        return parseAdditive;
    }

    public final ArrayList parseDelimited(ArrayList arrayList, String str, ItemParser itemParser) {
        ArrayList arrayList2 = new ArrayList();
        if(!nextToken(arrayList).text.equals(str)) {
            this.position--;
            arrayList2.add(itemParser.parseItem(arrayList));
            Token nextToken2 = nextToken(arrayList);
            while(nextToken2.text.equals(StringFog.decrypt("", ""))) {
                arrayList2.add(itemParser.parseItem(arrayList));
                nextToken2 = nextToken(arrayList);
            }
            StringBuilder sb = new StringBuilder();
            AuthHelpers.appendText("", "", str, sb);
            assertTokenEquals(nextToken2, str, arrayList2, StringUtils.appendAndBuild("", "", sb));
            return arrayList2;
        }
        return arrayList2;
    }

    public final void assertTokenEquals(Token token, String str, Object obj, String str2) {
        if(!token.text.equals(str)) {
            StringBuilder sb = new StringBuilder();
            AuthHelpers.appendText("", "", str, sb);
            fail(buildErrorMessage(StringUtils.appendAndBuild("", "", sb), StringUtils.appendAndBuild("", "", new StringBuilder().append(StringFog.decrypt("", "")).append(token.text)), obj, str2));
            throw null;
        }
    }

    public static String buildErrorMessage(String expected, String actual, Object value, String context) {
        String str = value != null ? StringFog.decrypt("", "") + value : "";
        StringBuilder sb = new StringBuilder();
        sb.append(StringFog.decrypt("", ""));
        sb.append(expected);
        sb.append(str);
        AuthHelpers.appendText("", "", actual, sb);
        return sb.append(context != null ? MessageFormatter.format("GPf1\n", "ONrVarPmvJE=\n", context) : "").toString();
    }

    // Returns the cached statement equal to the given one, caching it when absent.
    public static Statement internStatement(Statement statement) {
        HashMap hashMap = statementCache;
        Statement statement2 = (Statement) hashMap.get(statement);
        if(statement2 == null) {
            hashMap.put(statement, statement);
            return statement;
        }
        return statement2;
    }

    // Returns the cached expression equal to the given one, caching it when absent.
    public static Expression internExpression(Expression expression) {
        HashMap hashMap = expressionCache;
        Expression expression2 = (Expression) hashMap.get(expression);
        if(expression2 == null) {
            hashMap.put(expression, expression);
            return expression;
        }
        return expression2;
    }

    static {
        StringFog.decrypt("", "");
        KW_IF = StringFog.decrypt("", "");
        KW_ELSE = StringFog.decrypt("", "");
        KW_FOR = StringFog.decrypt("", "");
        KW_WHILE = StringFog.decrypt("", "");
        KW_RETURN = StringFog.decrypt("", "");
        KW_BREAK = StringFog.decrypt("", "");
        KW_CONTINUE = StringFog.decrypt("", "");
        OPEN_BRACE = StringFog.decrypt("", "");
        KW_TRY = StringFog.decrypt("", "");
        KW_CATCH = StringFog.decrypt("", "");
        KW_NULL = StringFog.decrypt("", "");
        KW_SUPER = StringFog.decrypt("", "");
        KW_VAR = StringFog.decrypt("", "");
        expressionCache = new HashMap();
        statementCache = new HashMap();
    }
}
