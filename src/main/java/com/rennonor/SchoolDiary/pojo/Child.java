/*
 * Plain data holder for one student record. It is built empty through the no-argument constructor,
 * filled through setters and read through getters. The only logic is the name fallback in
 * getFullName. Three nested holders carry the embedded parent, the two bus routes and their stops.
 * Each of them is Serializable like the outer class, and each is filled the same setter-by-setter
 * way. The route and stop fields are independent, so any of them may be null while the others are
 * set.
 */
package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;

/**
 * A child (student) as the server's children lists give it, with the child's grade, parent and
 * school-bus routes. dateOfBirth is the server's date text, or milliseconds since the epoch as text
 * when the child was read back from the local database. fullName is as given; getFullName() falls
 * back to the joined names when it is missing.
 */
public class Child implements Serializable {

    /**
     * Boxed Long, so an unset id stays null instead of reading as a real id of 0.
     */
    private Long id;
    private String firstName;
    private String middleName;
    private String lastName;
    private String fullName;
    private String imageUrl;
    private String imagePath;
    private String dateOfBirth;
    /**
     * Primitive int, so a roll number that was never set reads as 0, not null.
     */
    private int rollNumber;
    private String scholarNumber;
    private String enrollmentNumber;
    private String controlNumber;
    private String allergy;
    private String status;
    private String externalReferenceStatus;
    private String motherName;
    private String fatherName;
    /**
     * Primitive boolean; it is false until set.
     */
    private boolean inDayCare;
    private Grade grade;
    private Parent parent;
    /**
     * Each route field pairs with the stop field of the same direction: inRoute with inRouteStop,
     * outRoute with outRouteStop. The four are set separately, so a route may be present without
     * its stop.
     */
    private Route inRoute;
    private Route outRoute;
    private RouteStop inRouteStop;
    private RouteStop outRouteStop;
    /**
     * Plain ints with no unit or range checked here; a distance that was never set reads as 0.
     */
    private int inRouteAlertDistance;
    private int outRouteAlertDistance;
    /** A new picture sent with a profile update; the server answers with its imageUrl. */
    private Photo photo;

    /**
     * Leaves every field at its default: null for objects and the boxed id, 0 for the ints, false
     * for inDayCare.
     */
    public Child() {
    }

    /**
     * Photo has a setter but no getter in this class, so nothing in it reads the value back.
     */
    public void setPhoto(Photo photo) {
        this.photo = photo;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * A stored fullName is returned untrimmed whenever it has at least one non-blank character;
     * only a null or blank one falls through to building a name from the parts.
     */
    public String getFullName() {
        if (fullName != null && !fullName.trim().isEmpty()) {
            return fullName;
        }
        // The name is assembled from the parts in the fixed order first, middle, last.
        StringBuilder name = new StringBuilder();
        for (String part : new String[]{firstName, middleName, lastName}) {
            // Null and blank parts are skipped, so a missing middle name leaves no double space.
            // Example: first " a ", middle " ", last "b" gives "a b".
            if (part != null && !part.trim().isEmpty()) {
                // A separating space is added only after the builder already holds a part, so the
                // result never starts with a space.
                name.append(name.length() == 0 ? "" : " ").append(part.trim());
            }
        }
        // When all three parts are null or blank the result is null, not an empty string, so
        // callers must check for null.
        return name.length() == 0 ? null : name.toString();
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Returned as stored. Callers must handle both forms the class comment names, because nothing
     * here converts between them.
     */
    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public int getRollNumber() {
        return rollNumber;
    }

    public void setRollNumber(int rollNumber) {
        this.rollNumber = rollNumber;
    }

    public String getScholarNumber() {
        return scholarNumber;
    }

    public void setScholarNumber(String scholarNumber) {
        this.scholarNumber = scholarNumber;
    }

    public String getEnrollmentNumber() {
        return enrollmentNumber;
    }

    public void setEnrollmentNumber(String enrollmentNumber) {
        this.enrollmentNumber = enrollmentNumber;
    }

    public String getControlNumber() {
        return controlNumber;
    }

    public void setControlNumber(String controlNumber) {
        this.controlNumber = controlNumber;
    }

    public String getAllergy() {
        return allergy;
    }

    public void setAllergy(String allergy) {
        this.allergy = allergy;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExternalReferenceStatus() {
        return externalReferenceStatus;
    }

    public void setExternalReferenceStatus(String externalReferenceStatus) {
        this.externalReferenceStatus = externalReferenceStatus;
    }

    public String getMotherName() {
        return motherName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public boolean isInDayCare() {
        return inDayCare;
    }

    public void setInDayCare(boolean inDayCare) {
        this.inDayCare = inDayCare;
    }

    public Grade getGrade() {
        return grade;
    }

    public void setGrade(Grade grade) {
        this.grade = grade;
    }

    public Parent getParent() {
        return parent;
    }

    public void setParent(Parent parent) {
        this.parent = parent;
    }

    public Route getInRoute() {
        return inRoute;
    }

    public void setInRoute(Route inRoute) {
        this.inRoute = inRoute;
    }

    public Route getOutRoute() {
        return outRoute;
    }

    public void setOutRoute(Route outRoute) {
        this.outRoute = outRoute;
    }

    public RouteStop getInRouteStop() {
        return inRouteStop;
    }

    public void setInRouteStop(RouteStop inRouteStop) {
        this.inRouteStop = inRouteStop;
    }

    public RouteStop getOutRouteStop() {
        return outRouteStop;
    }

    public void setOutRouteStop(RouteStop outRouteStop) {
        this.outRouteStop = outRouteStop;
    }

    public int getInRouteAlertDistance() {
        return inRouteAlertDistance;
    }

    public void setInRouteAlertDistance(int inRouteAlertDistance) {
        this.inRouteAlertDistance = inRouteAlertDistance;
    }

    public int getOutRouteAlertDistance() {
        return outRouteAlertDistance;
    }

    public void setOutRouteAlertDistance(int outRouteAlertDistance) {
        this.outRouteAlertDistance = outRouteAlertDistance;
    }

    /** The child's parent, as embedded in the child. */
    public static class Parent implements Serializable {

        /**
         * Boxed, so it is null until set.
         */
        private Long id;
        private String firstName;
        private String lastName;
        /**
         * The address is kept as one free-text string, not split into parts.
         */
        private String addressText;

        public Parent() {
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getAddressText() {
            return addressText;
        }

        public void setAddressText(String addressText) {
            this.addressText = addressText;
        }
    }

    /** A school-bus route the child rides in the morning (inRoute) or afternoon (outRoute). */
    public static class Route implements Serializable {

        private Long id;
        private String name;

        public Route() {
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /** The stop where the child boards or leaves a route, with its position. */
    public static class RouteStop implements Serializable {

        private Long id;
        private String name;
        /**
         * Position of the stop; null until set.
         */
        private Locations stopLocation;

        public RouteStop() {
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Locations getStopLocation() {
            return stopLocation;
        }

        public void setStopLocation(Locations stopLocation) {
            this.stopLocation = stopLocation;
        }
    }
}
