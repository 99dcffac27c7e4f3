/*
 * Gathers a questionnaire's settings and its questions into one Serializable object whose
 * accessors only store and return fields. Nothing here checks that validFrom comes before
 * validTill, or that gradeIds or questions hold anything. Serializing a payload walks questions,
 * then each Question and each of its options, so every class in that tree must stay Serializable.
 */
package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A questionnaire as created or edited by staff and posted to the server: with an id it updates
 * that questionnaire. validFrom and validTill are date strings; maxAnswerTime is in seconds, 0 for
 * no limit.
 */
public class QuestionnairePayload implements Serializable {
    /**
     * Pinned so serialized payloads stay readable while the class changes compatibly.
     */
    private static final long serialVersionUID = 1L;
    private Long id;
    private String title;
    /**
     * A free string here, while each Question's type is the QuestionAnswerType enum.
     */
    private String type;
    private ArrayList<Long> gradeIds;
    private ArrayList<Question> questions;
    private String validFrom;
    private String validTill;
    /**
     * These four flags are boxed, so each may be null; reading one into a boolean without a null
     * check throws NullPointerException.
     */
    private Boolean canSubmitOnlyOnce;
    private Boolean showOneByOneQuestions;
    private Boolean showCorrectAnswers;
    private Boolean showProctoring;
    /**
     * Boxed as well: a limit of thirty minutes is stored as 1800, and a null value is distinct
     * from the 0 that means no limit.
     */
    private Integer maxAnswerTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ArrayList<Long> getGradeIds() {
        return gradeIds;
    }

    public void setGradeIds(ArrayList<Long> gradeIds) {
        this.gradeIds = gradeIds;
    }

    public ArrayList<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<Question> questions) {
        this.questions = questions;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public String getValidTill() {
        return validTill;
    }

    public void setValidTill(String validTill) {
        this.validTill = validTill;
    }

    public Boolean getCanSubmitOnlyOnce() {
        return canSubmitOnlyOnce;
    }

    public void setCanSubmitOnlyOnce(Boolean canSubmitOnlyOnce) {
        this.canSubmitOnlyOnce = canSubmitOnlyOnce;
    }

    public Boolean getShowOneByOneQuestions() {
        return showOneByOneQuestions;
    }

    public void setShowOneByOneQuestions(Boolean showOneByOneQuestions) {
        this.showOneByOneQuestions = showOneByOneQuestions;
    }

    public Boolean getShowCorrectAnswers() {
        return showCorrectAnswers;
    }

    public void setShowCorrectAnswers(Boolean showCorrectAnswers) {
        this.showCorrectAnswers = showCorrectAnswers;
    }

    public Boolean getShowProctoring() {
        return showProctoring;
    }

    public void setShowProctoring(Boolean showProctoring) {
        this.showProctoring = showProctoring;
    }

    public Integer getMaxAnswerTime() {
        return maxAnswerTime;
    }

    public void setMaxAnswerTime(Integer maxAnswerTime) {
        this.maxAnswerTime = maxAnswerTime;
    }
}
