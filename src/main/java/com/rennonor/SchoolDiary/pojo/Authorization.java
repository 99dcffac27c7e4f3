package com.rennonor.SchoolDiary.pojo;

import com.rennonor.SchoolDiary.services.models.UserVariantBasicResponse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The login answer: status ("success", or on failure "failure" / "accountLocked"), the session
 * whose id is the Authorization of later requests, the user, the school with its modules, and
 * allUsers, the accounts this login may switch between.
 */
public class Authorization implements Serializable {

    private String status;
    private long userId;
    private Session session;
    private String role;
    private School school;
    private ArrayList<UserVariantBasicResponse> allUsers;

    public Authorization() {
    }

    public String getStatus() {
        return status;
    }

    public long getUserId() {
        return userId;
    }

    public Session getSession() {
        return session;
    }

    public String getRole() {
        return role;
    }

    public School getSchool() {
        return school;
    }

    public ArrayList<UserVariantBasicResponse> getAllUsers() {
        return allUsers;
    }

    public static class Session implements Serializable {

        private String id;

        public Session() {
        }

        public String getId() {
            return id;
        }
    }

    public static class School implements Serializable {

        private String name;
        private String logo;
        private ArrayList<Module> modules;

        public School() {
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public ArrayList<Module> getModules() {
            return modules;
        }
    }
}
