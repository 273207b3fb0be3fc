package calc.expr;

import i3.m2_2;

import j4.ca0;
import j4.ff0;
import j4.gn0;
import j4.km2;
import j4.lw0;
import j4.qp0;
import j4.wr0;
import j4.x60;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Stack;

/**
 * Class holding a shunting-yard converter; kind selects the role, and payload is the operator
 * Stack for toPostfix only when kind is 0, or the object handed to c and z otherwise.
 */
public final class PostfixConverter implements ff0, wr0, lw0
{
   public final int kind;
   public Object payload;

   public PostfixConverter()
   {
      this.kind = 0;
      // toPostfix uses this stack and leaves it empty after a non-empty conversion, so one
      // instance can convert repeatedly but must not be shared between threads.
      this.payload = new Stack();
   }

   public PostfixConverter(int kind, Object payload)
   {
      this.kind = kind;
      this.payload = payload;
   }

   public PostfixConverter(km2 filter)
   {
      this.kind = 4;
      this.payload = filter;
   }

   @Override
   public final void c(Object object)
   {
      // Only kinds 2 and 3 act on the argument; other kinds, including 0 and 4, ignore it.
      switch (this.kind)
      {
         case 2:
            ((qp0)object).h((m2_2)this.payload);
            break;
         case 3:
            ((x60)object).m((gn0)this.payload);
            break;
         default:
            break;
      }
   }

   /**
    * Converts a String in infix notation to postfix notation,
    * returning it into an ArrayList
    *
    * @param expression An infixed expression that will be converted
    * @return An ArrayList with the expression in postfix notation
    */
   public final ArrayList toPostfix(String expression)
   {
      /* Create the output arraylist and initialize it */
      ArrayList result = new ArrayList();
      int i;
      String j;

      /* Token list plus buffers for the number and the function name being read */
      ArrayList<String> input = new ArrayList<String>();
      StringBuilder result2 = new StringBuilder();
      StringBuilder result3 = new StringBuilder();

      /*
       * For every character in expression, read it and validate whether it is a
       * number, function, operator, or something else.
       */
      for (i = 0; i < expression.length(); i++)
      {
         // Each character is read as its own one-character token; multi-letter names are built up
         // in result3 and digits in result2.
         j = String.valueOf(expression.charAt(i));
         /* a leading sign is applied to an implicit 0 */
         if (i == 0 && (j.equals("+") || j.equals("-")))
         {
            input.add("0");
         }

         /* if is a number, verify the String is a valid number */
         if (j.hashCode() >= 48 && j.hashCode() <= 57 || j.hashCode() == 46 || j.equals("E"))
         {
            /* flush a pending function name */
            if (!result3.toString().equals(""))
            {
               // A function name followed directly by digits becomes its own token; a preceding
               // ")" gets an implicit multiplication first.
               if ((input.size() > 0) && (input.get((input.size() - 1)).equals(")")))
               {
                  input.add("×");
               }
               input.add(result3.toString());
               result3 = new StringBuilder();
            }
            /* validation for ! */
            if (!input.isEmpty())
            {
               // A number right after "!" or "%" means multiplication, so "5!2" becomes 5 ! × 2.
               if (input.get(input.size() - 1).equals("!") || input.get(input.size() - 1).equals("%"))
               {
                  input.add("×");
               }
            }
            // A number starting with a dot gets a leading zero, so ".5" becomes "0.5".
            if (result2.length() == 0 && j.equals("."))
            {
               result2.append("0");
            }
            result2.append(j);

            // The last character flushes the number here, since no following token would do it; a
            // trailing dot gets a "0", so "3." becomes "3.0".
            if (i == expression.length() - 1)
            {
               if ((input.size() > 0) && (input.get((input.size() - 1)).equals(")")))
               {
                  input.add("×");
               }
               if (j.equals("."))
               {
                  result2.append("0");
               }
               input.add(result2.toString());
            }
         } else if (isOperator(j))
         {
            /* if a number is built add it */

            if (!result2.toString().equals(""))
            {
               if ((input.size() > 0) && (input.get((input.size() - 1)).equals(")")))
               {
                  input.add("×");
               }
               if (result2.charAt(result2.length() - 1) == '.')
                  result2.append("0");
               input.add(result2.toString());
               // A number directly before "(" multiplies it, so "2(3)" becomes 2 × ( 3 ).
               if ("(".equals(j))
               {
                  input.add("×");
               }
               result2 = new StringBuilder();
            }
            /* if a function is built add it */
            if (!result3.toString().equals(""))
            {
               // A name after ")" or a constant is multiplied, so "πsin(30)" becomes π × sin ( 30
               // ).
               if ((input.size() > 0) && ((input.get((input.size() - 1)).equals(")") || isConstant(input.get((input.size() - 1))))))
               {
                  input.add("×");
               }
               input.add(result3.toString());
               result3 = new StringBuilder();
            }
            if (!input.isEmpty())
            {
               // Adjacent groups multiply, so ")(" becomes ) × (.
               if (input.get((input.size() - 1)).equals(")") && "(".equals(j))
               {
                  input.add("×");
               }
            }
            /* add the operator to the input */
            input.add(j);

         } else if (isConstant(j) || j.equals("√"))
         {
            /* if a number is built add it */
            if (!result2.toString().equals(""))
            {
               if (result2.charAt(result2.length() - 1) == '.')
                  result2.append("0");
               input.add(result2.toString());
               result2 = new StringBuilder();
            }
            /* if a function is built add it */
            if (!result3.toString().equals(""))
            {
               if ((input.size() > 0) && (input.get((input.size() - 1)).equals(")")))
               {
                  input.add("×");
               }
               input.add(result3.toString());
               result3 = new StringBuilder();
            }
            if (!input.isEmpty())
            {
               // A constant or "√" after a constant, a plain number or ")" is multiplied, so "2π"
               // becomes 2 × π.
               if (isConstant(input.get((input.size() - 1))) || input.get(input.size() - 1).matches(
                  "^-?[0-9]\\d*(\\.\\d+)?$") || input.get(input.size() - 1).equals(")"))
               {
                  input.add("×");
               }
            }
            input.add(j);
         } else
            /* if is a letter add it */
            if (j.matches("[a-zA-Z]"))
               result3.append(j);
         /* validation for + or - on the next expression */
         if (i < expression.length() - 1 && j.equals("("))
         {
            // A sign right after "(" gets an implicit 0, so "(-3)" becomes ( 0 - 3 ).
            int previous = i + 1;
            if (expression.charAt(previous) == '+' || expression.charAt(previous) == '-')
            {
               input.add("0");
            }
         }

      }
      /* Only convert if any token was read */
      if (!input.isEmpty())
      {
         /* Convert the infix notation to postfix notation */
         for (i = 0; i < input.size(); i++)
         {
            /* Read the next token. */
            j = input.get(i);
            /* if the value is an operator perform */
            if (isOperator(j))
            {
               /* if operator stack is not empty */
               if (!((Stack)this.payload).empty())
               {
                  /* precedence of the operator on top of the stack */
                  int stackPrecedence = stackPrecedence((String)((Stack)this.payload).peek());
                  /* precedence of the incoming operator */
                  int inPrecedence = inPrecedence(j);
                  // "(" has stack precedence 0 but incoming precedence 5, so it is always pushed
                  // and only a ")" removes it.
                  if (inPrecedence <= stackPrecedence)
                  {
                     if (")".equals(j))
                     {
                        // An unmatched ")" pops everything and is then dropped.
                        while (!((Stack)this.payload).empty() && !"(".equals(((Stack)this.payload).peek()))
                        {
                           result.add((String)((Stack)this.payload).pop());
                        }
                        if (!((Stack)this.payload).empty())
                           ((Stack)this.payload).pop();
                        /* verificate if the operator stack is not empty */
                        if (!((Stack)this.payload).empty() && isFunction((String)((Stack)this.payload).peek()))
                        {
                           // A function right under the matching "(" is emitted when its argument
                           // closes, so "sin(30)" yields 30 sin.
                           j = (String)((Stack)this.payload).pop();
                           result.add(j);
                        }
                        continue;
                        /* else validate the precedence */
                     } else
                     {
                        // Operators with equal precedence are popped too, making them
                        // left-associative, except "^" over "^": "2^3^2" yields 2 3 2 ^ ^.
                        while (inPrecedence <= stackPrecedence && !((Stack)this.payload).isEmpty() && !("^".equals(j) && "^".equals(((Stack)this.payload).peek())))
                        {
                           result.add((String)((Stack)this.payload).pop());
                           if (!((Stack)this.payload).isEmpty())
                           {
                              stackPrecedence = stackPrecedence((String)((Stack)this.payload).peek());
                              inPrecedence = inPrecedence(j);
                           }
                        }
                     }
                  }

               }
            }
            /* numbers, constants and unknown tokens go straight to the output */
            else if (isConstant(j) || !isFunction(j))
            {
               result.add(j);
               continue;
            }
            /* operators and functions are pushed onto the stack */
            ((Stack)this.payload).add(j);
         }
         /* when there is no more character in the expression empty the stack */
         if (!((Stack)this.payload).isEmpty())
         {
            while (!((Stack)this.payload).isEmpty())
            {
               result.add((String)((Stack)this.payload).pop());
            }
         }
         /* Return the expression in post fix notation */
      } else
      {
         // Empty input prints a message and returns null instead of a list, so callers must check
         // for null.
         System.out.println("Error ingrese alguna expresión");
         result = null;
      }

      return result;
   }

   /**
    * Define the precedence order of an operator as it arrives from the input
    *
    * @param input The operator that will be tested
    * @return Returns the precedence order of the operator
    */
   public static int inPrecedence(String input)
   {
      int order = -1;

      switch (input)
      {
         case "+", "-" -> order = 1;
         case "÷", "×", "%" -> order = 2;
         // Incoming "(" ranks above everything so it never pops the stack.
         case "(" -> order = 5;
         case "^", "!" -> order = 4;
         default -> {
            if (isFunction(input))
            {
               order = 3;
            }
         }
      }
      return order;
   }

   /**
    * Define the precedence order of an operator once it is on the operator stack
    *
    * @param input The operator that will be tested
    * @return Returns the precedence order of the operator
    */
   public static int stackPrecedence(String input)
   {
      int order = -1;

      switch (input)
      {
         case "+", "-" -> order = 1;
         case "÷", "×", "%" -> order = 2;
         // Once stacked, "(" ranks lowest so later operators stack on top of it.
         case "(" -> order = 0;
         case "^", "!" -> order = 4;
         default -> {
            if (isFunction(input))
            {
               order = 3;
            }
         }
      }
      return order;
   }

   /**
    * Defines whether the element entered in the parameter corresponds to a
    * function or not
    *
    * @param input The operator that will evaluate
    * @return True if input is a function, False if it is not
    */
   public static boolean isFunction(String input)
   {
      ArrayList functions = new ArrayList(Arrays.asList("√", "sin", "cos", "tan", "ln", "log", "abs", "sinh", "cosh", "tanh", "acos", "asin", "atan"));
      return functions.contains(input);
   }

   /**
    * Defines whether the element entered in the parameter corresponds to an
    * operator or not
    *
    * @param input The element that will evaluate
    * @return True if input is a operator, False if it is not
    */
   public static boolean isOperator(String input)
   {
      ArrayList operator = new ArrayList(Arrays.asList("(", ")", "+", "-", "%", "÷", "×", "^", "!"));
      return operator.contains(input);
   }

   /**
    * Defines whether the element entered in the parameter corresponds to a
    * constant or not
    *
    * @param input The element that will evaluate
    * @return True if input is a constant, False if it is not
    */
   public static boolean isConstant(String input)
   {
      ArrayList constant = new ArrayList(Arrays.asList("e", "π"));
      return constant.contains(input);
   }

   @Override
   public final void z(boolean factory)
   {
      ((ca0)this.payload).d();
   }
}
