package com.rennonor.SchoolDiary.pojo;

/**
 * The body of POST contactus: a feedback message with the sender's name and e-mail.
 */
public class ContactUs {

    private String name;
    private String email;
    private String message;

    public ContactUs() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
