package com.rennonor.SchoolDiary.dbflow;

/**
 * One learning outcome under a heading, for children aged minMonth to maxMonth months. Stored in
 * the `ObservationLearngingOutcomeFields` table, keyed by id; headerId is kept as the heading's id
 * (column headerId_id) and loaded back as the heading row.
 */
public class ObservationLearngingOutcomeFields {

    public Long id;
    public ObservationLearngingOutcomeHeaders headerId;
    public Integer minMonth;
    public Integer maxMonth;
    public String headerText;
    public String text;

    public ObservationLearngingOutcomeFields() {
    }
}
