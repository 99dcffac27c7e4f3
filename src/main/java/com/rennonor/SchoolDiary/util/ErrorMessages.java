package com.rennonor.SchoolDiary.util;

/**
 * A user-facing error text. The async tasks return it from doInBackground, so onPostExecute can
 * tell an error (instanceof ErrorMessages) from a server body and pass the text to onError.
 */
public class ErrorMessages {

    private final String message;

    public ErrorMessages(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
