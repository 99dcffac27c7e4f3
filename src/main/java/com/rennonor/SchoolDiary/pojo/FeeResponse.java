package com.rennonor.SchoolDiary.pojo;

import java.util.List;

/**
 * A child's fees by academic year, and the no-dues certificate link once everything is paid.
 */
public class FeeResponse {
    private List<FeesData> data;
    private String noDuesCertificate;

    public List<FeesData> getData() {
        return data;
    }

    public String getNoDuesCertificate() {
        return noDuesCertificate;
    }
}
