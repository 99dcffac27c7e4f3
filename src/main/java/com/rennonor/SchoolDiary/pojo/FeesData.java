/*
 * Holds one academic year's fee record in fields read through getters. AcademicYear names the
 * year, and each LoanData describes one loan offer. Only the payments list can be replaced after
 * construction, through setPayments; no other field of FeesData, AcademicYear or LoanData has a
 * setter here. Lists are stored and handed out as the same references, so a caller that edits the
 * list from getPayments or getLoanInfos edits this record.
 */
package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One academic year of a child's fees: its payments (installments), their total, and the loan
 * offers shown when showLoanOption is set.
 */
public class FeesData implements Serializable {
    /**
     * A fixed serialVersionUID stops Java serialization from deriving one from the class shape, so
     * a changed field list does not by itself break reading a stored instance.
     */
    private static final long serialVersionUID = 1L;
    private long id;
    private long childId;
    private AcademicYear academicYear;
    private double totalFees;
    private boolean showLoanOption;
    private ArrayList<LoanData> loanInfos;
    private ArrayList<Payment> payments;

    public long getId() {
        return id;
    }

    public long getChildId() {
        return childId;
    }

    public AcademicYear getAcademicYear() {
        return academicYear;
    }

    public double getTotalFees() {
        return totalFees;
    }

    public boolean getShowLoanOption() {
        return showLoanOption;
    }

    public ArrayList<LoanData> getLoanInfos() {
        return loanInfos;
    }

    public ArrayList<Payment> getPayments() {
        return payments;
    }

    /**
     * Keeps the given list itself, not a copy; passing null leaves getPayments returning null.
     */
    public void setPayments(ArrayList<Payment> payments) {
        this.payments = payments;
    }

    public static class AcademicYear implements Serializable {
        private static final long serialVersionUID = 1L;
        private long id;
        private String label;
        private boolean isCurrentYear;

        public long getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public boolean isCurrentYear() {
            return isCurrentYear;
        }
    }

    /**
     * A loan offer for the year's fees: the lender's name, logo and text, and the page that
     * applies for it.
     */
    public static class LoanData implements Serializable {
        private static final long serialVersionUID = 1L;
        private String title;
        private String logo;
        private String info;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getLogo() {
            return logo;
        }

        public String getInfo() {
            return info;
        }

        public String getUrl() {
            return url;
        }
    }
}
