package com.meltato;

import java.security.Permission;

/** Runs code that may call System.exit (the menu's exit) without ending the test JVM. */
final class ExitTrap {

    /** Set once the code asked to exit. */
    static boolean exited;

    private ExitTrap() {
    }

    @SuppressWarnings("removal")
    static void run(Runnable code) {
        SecurityManager before = System.getSecurityManager();
        // Only exit is blocked. The empty checkPermission lets every other check pass.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                exited = true;
                // Throwing out of System.exit stops the exit, and run passes the exception on.
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            code.run();
        } finally {
            // The earlier manager is put back even when the code threw.
            System.setSecurityManager(before);
        }
    }
}
