package com.rennonor.SchoolDiary.dbflow;

/**
 * A heading of the observation (EYFS) learning outcomes, stored in the
 * `ObservationLearngingOutcomeHeaders` table and keyed by id.
 */
public class ObservationLearngingOutcomeHeaders {

    public Long id;
    public String text;

    public ObservationLearngingOutcomeHeaders() {
    }
}
