/*
 * Builds up to ten practice questions from a template expression. Each pass swaps every operand
 * character for a random number, choosing values that suit the operator next to it. It then
 * converts the result to postfix and evaluates it with PostfixConverter and PostfixEvaluator.
 * Passes whose evaluation fails or yields a non-numeric string are dropped. Each remaining
 * expression becomes a new ExpressionGenerator at the same level, holding the formatted answer and
 * three distractors made by jitter.
 */
package app.calc;

import calc.expr.PostfixConverter;
import calc.expr.PostfixEvaluator;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.Callable;

/**
 * Implements raw Callable, so call() hands back its list of generated questions as a plain Object.
 */
public final class ExpressionGenerator implements Callable {

    public final int level;
    public DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
    /**
     * Groups thousands with commas and keeps up to ten fraction digits after a dot, e.g. 12345.5
     * formats as "12,345.5"; the US symbols keep this independent of the device locale.
     */
    public DecimalFormat formatter = new DecimalFormat("###,###,###.##########", symbols);
    /**
     * On the caller this is a template read one character at a time; on generated instances it is
     * the concrete expression that was evaluated.
     */
    public String expression;
    public String answer;
    /**
     * Three distractor answers, filled by call() on the instances it creates or passed to the
     * four-argument constructor.
     */
    public String[] results;

    @Override
    public Object call() {
        // Locks the instance so concurrent call() invocations on the same generator run one at a
        // time.
        synchronized (this) {
            List<ExpressionGenerator> expressionGens = new ArrayList<>();
            Random r1 = new Random();
            // Holds the last number drawn for an operand; the ÷ branch reads it and the √ branch
            // redraws it, so it carries state from one character to the next.
            int num = 0;
            for (int j = 0; j < 10; j++) {
                StringBuilder newExpression = new StringBuilder();
                // Template characters are consumed left to right; after ÷, ^, √ and %, the
                // following character is skipped with i++ and the generated value takes its place.
                for (int i = 0; i < this.expression.length(); i++) {

                    char c = this.expression.charAt(i);
                    if (isOperator(String.valueOf(c))) {
                        newExpression.append(c);
                        // The divisor reuses num, the value drawn for the preceding operand.
                        if (c == '÷') {
                            newExpression.append(num);
                        } else if (c == '^') {
                            // Exponents are always 2.
                            newExpression.append(2);
                        } else if (c == '√') {
                            // Draws 1 to 30 and appends its square, e.g. 7 gives √49, so the root
                            // is a whole number.
                            num = r1.nextInt(30) + 1;
                            newExpression.append(num * num);
                            i++;
                            continue;
                        } else if (c == '%') {
                            // Percentages are multiples of ten from 0 to 80.
                            newExpression.append(r1.nextInt(9) * 10);

                        } else {
                            // Parentheses, +, -, × and ! are copied as they are and do not consume
                            // the next character.
                            continue;
                        }
                        i++;
                    } else {
                        // Any non-operator character, including each digit of a multi-character
                        // operand, is replaced by its own random value from 1 to 30.
                        num = r1.nextInt(30) + 1;
                        if (i + 1 < this.expression.length() && this.expression.charAt(i + 1) == '÷') {
                            newExpression.append(r1.nextInt(30) * num);
                        }
                        // An operand followed by % becomes a multiple of ten from 0 to 80 instead
                        // of num.
                        if (i + 1 < this.expression.length() && this.expression.charAt(i + 1) == '%') {
                            newExpression.append(r1.nextInt(9) * 10);

                        } else {
                            newExpression.append(num);

                        }
                    }
                }
                String builtExpression = new String(newExpression);
                System.out.println("gen: " + builtExpression + " num " + num);
                PostfixEvaluator eval = new PostfixEvaluator(builtExpression);
                // The trimmed text is what gets converted and evaluated.
                eval.expression = eval.expression.trim();
                String result = null;
                try {
                    PostfixConverter converter = new PostfixConverter();
                    ArrayList<String> postfix = converter.toPostfix(eval.expression);
                    // An empty postfix list leaves result null, so this pass is skipped below.
                    if (!postfix.isEmpty()) {
                        result = eval.evaluate(postfix);
                    }
                } catch (Exception e) {
                    System.out.println("ERROR");
                }
                // A failed conversion or an error code in place of a number gives no question.
                if (result == null || !result.matches("^-?[0-9]\\d*(\\.\\d+)?(E-?\\d+)?$")) {
                    continue;
                }
                // The child keeps the concrete expression and inherits level; its answer and
                // results are set next.
                ExpressionGenerator expressionGenerator = new ExpressionGenerator(builtExpression, level);
                // Each distractor is drawn independently, so two of them can coincide.
                double jitter1 = jitter(Double.parseDouble(result));
                double jitter2 = jitter(Double.parseDouble(result));
                double jitter3 = jitter(Double.parseDouble(result));
                expressionGenerator.results = new String[]{formatter.format(jitter1),
                        formatter.format(jitter2),
                        formatter.format(jitter3)};
                expressionGenerator.answer = formatter.format(Double.parseDouble(result));
                expressionGens.add(expressionGenerator);
            }
            // Returns up to ten new generators, each with its answer and three distractors, all
            // formatted with US symbols.
            return expressionGens;
        }
    }

    public ExpressionGenerator(int level, String expression, String[] results, String answer) {
        this.level = level;
        this.expression = expression;
        this.results = results;
        this.answer = answer;
    }

    /**
     * Leaves answer and results null; call() fills them only on the new instances it returns.
     */
    public ExpressionGenerator(String expression, int level) {
        this.level = level;
        this.expression = expression;
    }

    public static boolean isOperator(final String token) {
        // Only these single-character tokens count, with × and ÷ as the Unicode signs. ASCII * or
        // / are not operators, so call() would replace them with numbers as if they were operands.
        List<String> operators = new ArrayList<String>(Arrays.asList("(", ")", "+", "-", "%", "÷", "×", "^", "!", "√"));
        return operators.contains(token);
    }

    /**
     * Shifts the answer by a random amount from 1 to 19, or multiplies it by 2 to 19, so that a
     * nonzero answer never comes back as its own distractor.
     */
    public static double jitter(double answer) {
        Random random = new Random();
        // Example: for an answer of 10, r = 0 gives 9 down to -9, r = 1 gives 11 to 29, and r = 2
        // gives 20 to 190.
        int r = random.nextInt(3);
        switch (r) {
            case 0: {
                return answer - (random.nextInt(19) + 1);
            }
            case 1: {
                return answer + (random.nextInt(19) + 1);
            }
            case 2: {
                return answer * (random.nextInt(18) + 2);
            }
            case 3: {
                return answer / random.nextInt(20);
            }
        }
        return answer + random.nextInt(100);
    }
}
