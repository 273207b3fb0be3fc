package calc.expr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

/**
 * Evaluates the token list made by PostfixConverter.toPostfix and returns the result or an error
 * code as a String.
 */
public final class PostfixEvaluator
{
   public String expression;
   public String error;
   /**
    * Set once an operator, function or constant is applied; the constructor and evaluate reset it.
    */
   public boolean resultFound;
   public Double rhs;

   public PostfixEvaluator(String input)
   {
      this.error = "";
      this.expression = input;
      resultFound = false;
   }

   /**
    * Evaluate a postfix ArrayList and returns a result of postfix expression
    *
    * @param input The ArrayList with the postfix expression
    * @return Returns a String with the result
    */
   public final String evaluate(ArrayList<String> input)
   {
      // Each call resets error; an invalid factorial sets it.
      this.error = "";
      resultFound = false;

      /* Stack of operands and intermediate results. */
      Stack patternStack = new Stack();
      String j;

      /* Do the calculation of the expression to obtain the result */
      for (int i = 0; i < input.size(); i++)
      {
         /* Obtains the token at the current position */
         j = input.get(i);
         /* stop once an error has been recorded */
         if (!this.error.isEmpty())
         {
            return this.error;
         }
         /* if it is not a number */
         if (!j.matches("^-?[0-9]\\d*(\\.\\d+)?$") && !j.contains("E"))
         {
            List predefinedFunctions = new ArrayList(Arrays.asList("√", "sin", "cos", "tan", "ln", "log", "abs", "sinh", "cosh", "tanh", "acos", "asin", "atan"));
            Double result = null;
            String resultValue;
            /* if is a function */
            if (predefinedFunctions.contains(j))
            {
               Double value = Double.parseDouble(patternStack.pop().toString());

               switch (j)
               {
                  case "√" -> result = Math.sqrt(value);
                  // sin, cos and tan take degrees, and the inverse functions return degrees; the
                  // hyperbolic ones use the value as given.
                  case "sin" -> result = Math.sin(value / 180 * Math.PI);
                  case "cos" -> result = Math.cos(value / 180 * Math.PI);
                  case "ln" -> result = Math.log(value);
                  case "log" -> result = Math.log10(value);
                  case "abs" -> result = Math.abs(value);
                  case "tan" -> result = Math.tan(value / 180 * Math.PI);
                  case "sinh" -> result = Math.sinh(value);
                  case "cosh" -> result = Math.cosh(value);
                  case "tanh" -> result = Math.tanh(value);
                  case "acos" -> result = Math.toDegrees(Math.acos(value));
                  case "asin" -> result = Math.toDegrees(Math.asin(value));
                  case "atan" -> result = Math.toDegrees(Math.atan(value));
               }
               resultValue = String.valueOf(result);
               patternStack.add(resultValue);
               /* if is a constant */
            } else
            {
               List predefinedConstants = new ArrayList(Arrays.asList("e", "π"));
               if (predefinedConstants.contains(j))
               {
                  Double constant = null;
                  switch (j)
                  {
                     case "e" -> constant = Math.E;
                     case "π" -> constant = Math.PI;
                  }
                  resultValue = String.valueOf(constant);
                  patternStack.add(resultValue);
                  /* if is a operator */
               } else
               {
                  List unaryOperators = new ArrayList(Arrays.asList("%", "!"));
                  if (unaryOperators.contains(j))
                  {
                     String x = (String)patternStack.pop();
                     resultValue = null;
                     switch (j)
                     {
                        // factorial gives -1.0 for negative or fractional input, reported below
                        // as "no_fact".
                        case "!" -> resultValue = String.valueOf(PostfixEvaluator.factorial(Double.parseDouble(x)));
                        case "%" -> resultValue = String.valueOf(Double.parseDouble(x) / 100);
                     }
                     patternStack.add(resultValue);
                     if ("!".equals(j) && "-1.0".equals(resultValue))
                     {
                        this.error = "no_fact";
                        return this.error;
                     }
                  } else
                  {
                     /* Obtain the last two elements of the stack. */
                     String a = (String)patternStack.pop();
                     String b = (String)patternStack.pop();
                     // The top of the stack is the right operand, so for "8 2 ÷" a is "2" and b is
                     // "8", giving 4.0.
                     this.rhs = Double.parseDouble(a);
                     Double lhs = Double.parseDouble(b);

                     Double resultc = null;
                     switch (j)
                     {
                        case "+" -> resultc = lhs + this.rhs;
                        case "-" -> resultc = lhs - this.rhs;
                        case "×" -> resultc = lhs * this.rhs;
                        case "÷" -> resultc = lhs / this.rhs;
                        case "^" -> resultc = Math.pow(lhs, this.rhs);
                     }
                     /* Push the result of the operation; unknown operators push nothing */
                     if (resultc != null)
                     {
                        resultValue = String.valueOf(resultc);
                        patternStack.add(resultValue);
                     }
                     /* a division by zero stops the evaluation */
                     if ("÷".equals(j) && this.rhs == 0)
                     {
                        return "entre_0";
                     }
                  }
               }
            }
            resultFound = true;
         } else
         {
            patternStack.add(j);
         }
      }
      // Code 40 is "(", so an expression that starts with a bracket still returns its value even
      // when only numbers were pushed; an empty expression throws here.
      if (this.expression.charAt(0) == 40)
      {
         resultFound = true;
      }
      // resultFound stays false if no operator, function or constant was applied, so a bare number
      // such as "5" returns "no_sig".
      if (resultFound)
      {
         return (String)patternStack.pop();
      } else
      {
         return "no_sig";
      }
   }

   /**
    * Recursively obtains the factorial of an input
    *
    * @param n The value of the factorial
    * @return double factorial
    */
   public static Double factorial(Double n)
   {
      /* only non-negative whole numbers below the int limit have a factorial here */
      if (n < Integer.MAX_VALUE && n >= 0 && n == Math.floor(n))
      {
         if (n == 0)
         {
            return 1.0;
         }
         // Past 170! a double overflows to Infinity anyway; recursing that deep would overflow the
         // stack.
         if (n > 170)
         {
            return Double.POSITIVE_INFINITY;
         }

         return n * factorial(n - 1);
      } else
      {
         /* invalid error */
         return -1.0;
      }
   }
}
