/*
 * Tests the expression engine: PostfixConverter rewrites infix text with ×, ÷ and ^ into postfix,
 * PostfixEvaluator returns the value as text or as an error token, and ExpressionGenerator turns a
 * template into a round of questions.
 */
package app.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import calc.expr.PostfixConverter;
import calc.expr.PostfixEvaluator;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** The expression engine: easy rounds are generated and scored by these three classes. */
public class ExpressionEngineTest {

    /**
     * The evaluator is built with the infix text and is then handed its postfix form; values come
     * back as text such as "14.0".
     */
    private static String evaluate(String expression) {
        PostfixEvaluator evaluator = new PostfixEvaluator(expression);
        return evaluator.evaluate(new PostfixConverter().toPostfix(expression));
    }

    @Test
    public void easyRoundHasTenQuestionsAnsweredByTheirExpression() {
        // "a×b+c" is one of the asset database's easy templates.
        ExpressionGenerator template = new ExpressionGenerator("a×b+c", 0);
        List<ExpressionGenerator> round = (List<ExpressionGenerator>) template.call();

        assertEquals(10, round.size());
        Pattern operands = Pattern.compile("(\\d+)×(\\d+)\\+(\\d+)");
        for (ExpressionGenerator question : round) {
            Matcher m = operands.matcher(question.expression);
            assertTrue(question.expression, m.matches());
            // The expected value is recomputed from the operands found in the text. For example,
            // "3×4+5" gives 17.0, which is compared after passing through the template's
            // formatter.
            double expected = Double.parseDouble(m.group(1)) * Double.parseDouble(m.group(2)) + Double.parseDouble(m.group(3));
            assertEquals(question.expression, template.formatter.format(expected), question.answer);
            assertEquals(3, question.results.length);
        }
    }

    @Test
    public void precedenceAndBrackets() {
        assertEquals("14.0", evaluate("2+3×4"));
        assertEquals("20.0", evaluate("(2+3)×4"));
        assertEquals("4.0", evaluate("8÷2"));
        assertEquals("2.0", evaluate("8-2×3"));
        assertEquals("9.0", evaluate("(1+2)^2"));
        // ^ groups from the right: 2^(3^2) is 2^9 = 512, where grouping left to right would give
        // 64.
        assertEquals("512.0", evaluate("2^3^2"));
        // An unmatched closing bracket is passed over, and 2+3 is still computed.
        assertEquals("5.0", evaluate("2+3)"));
    }

    @Test
    public void divisionByZeroGivesEntre0() {
        assertEquals("entre_0", evaluate("8÷0"));
        assertEquals("entre_0", evaluate("3+8÷(2-2)"));
    }

    @Test
    public void bareNumberGivesNoSig() {
        assertEquals("no_sig", evaluate("5"));
        assertEquals("no_sig", evaluate("12.5"));
    }

    @Test
    public void factorialOfNegativeGivesNoFact() {
        assertEquals("6.0", evaluate("3!"));
        assertEquals("no_fact", evaluate("(-3)!"));
        // The factorial overflows double and comes back as Infinity, not as an error token.
        assertEquals("Infinity", evaluate("1000000!"));
    }

    @Test
    public void templateWithoutAnswerGivesNoQuestion() {
        // A bare number evaluates to "no_sig", not a number.
        assertTrue(((List<?>) new ExpressionGenerator("a", 0).call()).isEmpty());
    }

    @Test
    public void distractorNeverEqualsTheAnswer() {
        for (int i = 0; i < 500; i++) {
            // jitter is random, so it is sampled 500 times; a delta of 0.0 fails on any exact hit
            // of 7.0.
            assertNotEquals(7.0, ExpressionGenerator.jitter(7.0), 0.0);
        }
    }
}
