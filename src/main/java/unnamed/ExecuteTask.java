/*
 * Runnable that defers a call to the wrapped task's execute method.
 */
package unnamed;

final class ExecuteTask implements Runnable {

    private AdTask task;

    ExecuteTask(AdTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.execute();
    }
}
