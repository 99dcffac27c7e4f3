/*
 * Holds one fee payment as it travels between server replies and screens: amounts, fee breakdown,
 * convenience charges, receipt links and paid state. Dates are stored as strings.
 * getNextPaymentDateValue turns the next payment date into a Date on first use and caches it, and
 * every other member only stores or returns a field.
 */
package com.rennonor.SchoolDiary.pojo;

import com.rennonor.SchoolDiary.util.DateUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Payment implements Serializable {
    private static final long serialVersionUID = 1L;
    private long id;
    private long feeId;
    private String term;
    private double amount;
    private String notes;
    private String challanUrl;
    private String feeReceipt;
    private String receiptUrl;
    /**
     * paidDate and nextPaymentDate are kept as raw strings; only nextPaymentDate is ever parsed,
     * and only in getNextPaymentDateValue.
     */
    private String paidDate;
    private String nextPaymentDate;
    private boolean paid;
    private double calculatedLateFee;
    /**
     * This is a string value, separate from the numeric per-method rates in convenienceFeeCharges;
     * nothing here keeps the two consistent.
     */
    private String convenienceFee;
    private String feeTypes;
    private String localFeeReceipt;
    private ConvenienceFeeCharges convenienceFeeCharges;
    private ArrayList<FeeSubDetails> feeSubDetails;
    private String paidStatus;
    private String paymentMethod;
    private double atomPayRennoNorFlatCharge;
    private String installment;
    /**
     * Lazily filled cache for getNextPaymentDateValue. It is not transient, so a serialized
     * Payment carries the cached value with it.
     */
    private Date nextPaymentDateValue;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getFeeId() {
        return feeId;
    }

    public void setFeeId(long feeId) {
        this.feeId = feeId;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getNextPaymentDate() {
        return nextPaymentDate;
    }

    public void setNextPaymentDate(String nextPaymentDate) {
        this.nextPaymentDate = nextPaymentDate;
    }

    public String getPaidDate() {
        return paidDate;
    }

    public void setPaidDate(String paidDate) {
        this.paidDate = paidDate;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getChallanUrl() {
        return challanUrl;
    }

    public void setChallanUrl(String challanUrl) {
        this.challanUrl = challanUrl;
    }

    public String getFeeTypes() {
        return feeTypes;
    }

    public void setFeeTypes(String feeTypes) {
        this.feeTypes = feeTypes;
    }

    public String getConvenienceFee() {
        return convenienceFee;
    }

    public void setConvenienceFee(String convenienceFee) {
        this.convenienceFee = convenienceFee;
    }

    public ConvenienceFeeCharges getConvenienceFeeCharges() {
        return convenienceFeeCharges;
    }

    public void setConvenienceFeeCharges(ConvenienceFeeCharges convenienceFeeCharges) {
        this.convenienceFeeCharges = convenienceFeeCharges;
    }

    public ArrayList<FeeSubDetails> getFeeSubDetails() {
        return feeSubDetails;
    }

    public void setFeeSubDetails(ArrayList<FeeSubDetails> feeSubDetails) {
        this.feeSubDetails = feeSubDetails;
    }

    public String getLocalFeeReceipt() {
        return localFeeReceipt;
    }

    public void setLocalFeeReceipt(String localFeeReceipt) {
        this.localFeeReceipt = localFeeReceipt;
    }

    public String getFeeReceipt() {
        return feeReceipt;
    }

    public void setFeeReceipt(String feeReceipt) {
        this.feeReceipt = feeReceipt;
    }

    /**
     * The accessor pair uses the name FeeReceiptUrl for the receiptUrl field, apart from
     * feeReceipt and localFeeReceipt.
     */
    public String getFeeReceiptUrl() {
        return receiptUrl;
    }

    public void setFeeReceiptUrl(String receiptUrl) {
        this.receiptUrl = receiptUrl;
    }

    public double getCalculatedLateFee() {
        return calculatedLateFee;
    }

    public void setCalculatedLateFee(double calculatedLateFee) {
        this.calculatedLateFee = calculatedLateFee;
    }

    public String getPaidStatus() {
        return paidStatus;
    }

    public void setPaidStatus(String paidStatus) {
        this.paidStatus = paidStatus;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }
    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public double getAtomPayRennoNorFlatCharge() {
        return atomPayRennoNorFlatCharge;
    }
    public void setAtomPayRennoNorFlatCharge(double val) {
        this.atomPayRennoNorFlatCharge = val;
    }

    public String getInstallment () {
        return installment;
    }
    public void setInstallment(String installment) {
        this.installment = installment;
    }

    /**
     * Converts nextPaymentDate through DateUtils.getFeesDate, then parses the result as
     * day-month-year with dashes. The result is cached, so later calls to setNextPaymentDate do
     * not change what this returns.
     */
    public Date getNextPaymentDateValue() {
        if (nextPaymentDateValue == null) {
            try {
                // A new formatter per call avoids sharing a SimpleDateFormat, which is not safe to
                // use from several threads at once.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                nextPaymentDateValue = sdf.parse(DateUtils.getFeesDate(getNextPaymentDate()));
            } catch (ParseException e) {
                e.printStackTrace();
                // On a parse failure, the current time is cached and returned, so every later call
                // repeats that same fallback instead of retrying the parse.
                nextPaymentDateValue = new Date();
            }
        }
        return nextPaymentDateValue;
    }

    /**
     * Per-method charges for card and net-banking payments, stored as doubles with no rounding or
     * range checks.
     */
    public static class ConvenienceFeeCharges implements Serializable {
        private static final long serialVersionUID = 1L;
        private double creditCard;
        private double debitCard;
        private double netBanking;

        public double getCreditCard() {
            return creditCard;
        }

        public void setCreditCard(double creditCard) {
            this.creditCard = creditCard;
        }

        public double getDebitCard() {
            return debitCard;
        }

        public void setDebitCard(double debitCard) {
            this.debitCard = debitCard;
        }

        public double getNetBanking() {
            return netBanking;
        }

        public void setNetBanking(double netBanking) {
            this.netBanking = netBanking;
        }
    }

    /**
     * One line of the fee breakdown, naming a fee type and its amount; nothing here checks that
     * the lines add up to Payment.amount.
     */
    public static class FeeSubDetails implements Serializable {
        private static final long serialVersionUID = 1L;
        private long id;
        private long feeTypeId;
        private String feeType;
        private double amount;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getFeeTypeId() {
            return feeTypeId;
        }

        public void setFeeTypeId(long feeTypeId) {
            this.feeTypeId = feeTypeId;
        }

        public String getFeeType() {
            return feeType;
        }

        public void setFeeType(String feeType) {
            this.feeType = feeType;
        }


        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }
}
