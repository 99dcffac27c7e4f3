package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;

/**
 * A person allowed to pick a child up, as UserTask's AddAuthorizedPeople and
 * UpdateAuthorizedPeople send it to AuthorizedGuardian.
 */
public class AuthorizedGaurdian implements Serializable {

    public AuthorizedGaurdian() {
    }
}
