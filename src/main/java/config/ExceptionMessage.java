/*
 * Builds a log text from an exception only when get is called. Type 1 prefixes "insert
 * exception:", type 2 prefixes "startService exception=", and every other type returns
 * exception.toString(). With a null exception, types 1 and 2 render "null", while all other types
 * throw NullPointerException.
 */
package config;

import app.info.Provider;

public final class ExceptionMessage implements Provider<String> {
    public final Exception exception;
    public final int type;

    public ExceptionMessage(Exception exception, int type) {
        this.type = type;
        this.exception = exception;
    }

    @Override
    public String get() {
        switch (type) {
            case 0:
                return exception.toString();
            case 1:
                return "insert exception:" + exception;
            case 2:
                return "startService exception=" + exception;
            case 3:
                return exception.toString();
            case 4:
                return exception.toString();
            case 5:
                return exception.toString();
            case 6:
                return exception.toString();
        }
        return exception.toString();
    }
}
