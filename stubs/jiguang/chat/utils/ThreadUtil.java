// Stand-in for the JChat UI module's jiguang.chat.utils.ThreadUtil: runs work on a new thread.
package jiguang.chat.utils;

public class ThreadUtil {

    public static void runInThread(Runnable task) {
        new Thread(task).start();
    }
}
