package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of library results: books (search, reserved) or copies (issued), each an Items entry.
 */
public class LibrarySearchBook implements Serializable {

    private ArrayList<Items> itemses = new ArrayList<>();
    private int totalCount;
    private int page;

    public ArrayList<Items> getItemses() {
        return itemses;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getPage() {
        return page;
    }

    /**
     * A book, or a copy of one: a copy also names its book (bookId) and who holds it until when. A
     * history entry (a log) gives what happened to the user's copy (action) and on which date.
     */
    public static class Items implements Serializable {
        private long id;
        private long bookId;
        private String title;
        private String author;
        private String isbn;
        private int totalCopies;
        private ArrayList<Long> reservedBy = new ArrayList<>();
        private long issuedToId;
        private String issuedOn;
        private String dueDate;
        private String action;
        private String date;
        private String returnedOn;
        private double fine;

        public long getId() {
            return id;
        }

        public long getBookId() {
            return bookId;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getIsbn() {
            return isbn;
        }

        public int getTotalCopies() {
            return totalCopies;
        }

        public ArrayList<Long> getReservedBy() {
            return reservedBy;
        }

        public long getIssuedToId() {
            return issuedToId;
        }

        public String getIssuedOn() {
            return issuedOn;
        }

        public String getDueDate() {
            return dueDate;
        }

        public String getAction() {
            return action;
        }

        public String getDate() {
            return date;
        }

        public String getReturnedOn() {
            return returnedOn;
        }

        public double getFine() {
            return fine;
        }

        public void setReservedBy(ArrayList<Long> reservedBy) {
            this.reservedBy = reservedBy;
        }
    }
}
