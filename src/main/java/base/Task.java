/*
 * A no-argument action with no result, run through execute.
 */
package base;

public interface Task {
    void execute();
}
