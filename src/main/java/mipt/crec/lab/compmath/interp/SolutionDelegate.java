/*
 * Runs one interpolation computation for the lab and exposes its results. checkSomething refuses a
 * method that has no class or that does not fit the node source and grid. prepare builds the
 * method by reflection from its class name and wraps it in an Interpolator. start then calculates
 * in the calling thread. The result getters read that Interpolator, which stays null when prepare
 * could not build one.
 */
package mipt.crec.lab.compmath.interp;

import mipt.crec.lab.common.compute.ComputingListener;
import mipt.crec.lab.compmath.TableBlockDelegate;
import mipt.crec.lab.compmath.gui.math.Function;
import mipt.crec.lab.compmath.interp.gui.AlgorithmFormDelegate;
import mipt.crec.lab.compmath.interp.math.Interpolator;
import mipt.crec.lab.compmath.interp.math.methods.AbstractInterpolationMethod;
import mipt.data.Data;
import mipt.math.function.arg.DependenceFunction;
import mipt.math.function.set.MathFactory;

public class SolutionDelegate extends TableBlockDelegate

{
    private Interpolator interpolator;

    @Override
    public DependenceFunction getFunction()
    {
        // Created lazily, so a function object is always at hand when prepare passes it for
        // importer 0.
        if (function == null) function = new DependenceFunction();
        return function;
    }

    /**
     * Returns false, after a console warning, when no class is named. It also returns false when a
     * Chebyshev method is paired with anything but dataSource 0 and its own Chebyshev grid. For
     * example, ZeroChebyshevMethod with dataSource 0 and the extremum grid fails; any other
     * non-empty class name passes.
     */
    private boolean checkMathClass(Data data)
    {
        String mathClassName = data.getData("algorithm").
                getString("mathClass");

        if (mathClassName == null || mathClassName.length() == 0)
        {
            System.out.println("Warning! Отсутствует реализация метода.");
            return false;
        }
        int importerType = data.getData("table").getInt(
                "dataSource");
        int value = data.getData("table").getData("functionBlock").getInt(
                "grid");

        if
        (
            AlgorithmFormDelegate.Mathclass.ZERO_CHEBYSHEV.equals(mathClassName)
            &&
            (importerType != 0 || value != Function.GridType.ZERO_CHEBYSHEV)
        )
        {
            System.out.println("Warning! Проверте соответствие метода Чебышева и выбранной сетки.");
            return false;
        }

        if
        (
            AlgorithmFormDelegate.Mathclass.EXTREMUM_CHEBYSHEV.equals(mathClassName)
            &&
            (importerType != 0 || value != Function.GridType.EXTREMUM_CHEBYSHEV)
        )
        {
            System.out.println("Warning! Проверте соответствие метода Чебышева и выбранной сетки.");
            return false;
        }

        return true;
    }

    @Override
    public void checkSomething(Data data) throws IllegalStateException
    {
        // A failed check becomes an IllegalStateException whose message names the method.
        if (!checkMathClass(data))
        {
            String mathClass = data.getData("algorithm").getString("mathClass");
            // Keeps the simple class name after the last dot. A name without dots stays whole, and
            // without a class the method's own name is given.
            if (mathClass == null || mathClass.length() == 0)
                mathClass = data.getData("algorithm").getString("method");
            else
                mathClass = mathClass.substring(mathClass.lastIndexOf('.') + 1);
            throw new IllegalStateException(mathClass);
        }
    }

    @Override
    public void prepare(Data data,
            MathFactory factory, ComputingListener listener)
            throws RuntimeException
    {
        // Cleared first, so a failure below leaves no interpolator from an earlier run.
        interpolator = null;
        // The base preparation runs before the inherited xInterval, dots, xVisualInterval and
        // importer are read below.
        super.prepare(data, factory, listener);
        String className = data.getData("algorithm").getString("mathClass");
        int param = data.getData("algorithm").getInt("methodParams");
        try
        {
            // Needs a public no-argument constructor. A null or unknown name, or a class that is
            // not an AbstractInterpolationMethod, throws here. The catch then leaves interpolator
            // null, so start skips the calculation.
            AbstractInterpolationMethod method =
                (AbstractInterpolationMethod)Class.forName(className).newInstance();
            method.setParam(param);
            method.setInterval(xInterval);

            // The function object goes in only when importer is 0; for any other source null is
            // passed instead.
            interpolator = new Interpolator(method,
                    factory, importer == 0 ? getFunction() : null,
                    dots,
                    xVisualInterval,
                    data.getInt("plotPoints"),
                    data.getData("table").getData("functionBlock").getInt(
                            "grid"));

        }
        catch (Exception exc)
        {
            exc.printStackTrace(System.err);
        }
    }

    @Override
    public Thread start()
    {
        // The inner nodes are respaced evenly and the end nodes are kept. For xs of length 5 from
        // 0 to 2, n is 4 and h is 0.5, giving 0, 0.5, 1, 1.5, 2.
        if(importer == 0)
        {
            // spread the inner nodes uniformly between the end points
            int n = xs.length - 1;
            double h = (xs[n]-xs[0]) / n;
            for(int i=1;i<n;i++)
                xs[i] = h*i+xs[0];
        }
        // The calculation runs in the caller's thread, which is why null is returned instead of a
        // thread.
        if (interpolator != null) interpolator.calculate();
        return null;
    }

    public final int getDotCount()
    {
        return length;
    }

    public final mipt.math.Number getMainError()
    {
        return interpolator == null ? null : interpolator.getMaxError();
    }
    
    public final mipt.math.Number getMaxLebesgue()
    {
        return interpolator == null ? null : interpolator.getMaxLebesgue();
    }

    public final Object getMainSolution()
    {
        // Returns the number of dots, boxed, not the dots themselves.
        return dots.length;
    }

    public final boolean isFuncImporter()
    {
        return importer == 0;
    }

    public final int getInterpPointCount()
    {
        return interpolator == null ? 0 : interpolator.getXs().length;
    }

    /**
     * These index getters do not check for a null interpolator, so call them only after a
     * successful prepare and with i below getInterpPointCount.
     */
    public final mipt.math.Number getInterpArgument(int i)
    {
        return interpolator.getXs()[i];
    }

    public final mipt.math.Number getInterpFunctionValue(int i)
    {
        return interpolator.getInterpY()[i];
    }

    public final mipt.math.Number getDiffFunctionValue(int i)
    {
        mipt.math.Number[] errorY = interpolator.getErrorY();
        // When the error values are absent, null comes back for every index.
        return errorY == null ? null : errorY[i];
    }

    public final mipt.math.Number getLebesgueFunctionValue(int i)
    {
        return interpolator.getLebesgueY()[i];
    }
}
