/*
 * Holds one question as plain mutable fields with no checks in any setter, and is Serializable so
 * it can travel inside a QuestionnairePayload's question list.
 */
package com.rennonor.SchoolDiary.pojo;

import com.rennonor.SchoolDiary.adapter.CreatingMCQsAdapter;
import com.rennonor.SchoolDiary.services.models.QuestionAnswerType;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A question of a questionnaire being created or edited. Text and document questions carry a
 * single placeholder option.
 */
public class Question implements Serializable {
    /**
     * Fixed so a serialized Question still reads back after the class changes compatibly; altering
     * it makes earlier serialized copies fail to load.
     */
    private static final long serialVersionUID = 1L;
    private Long id;
    private QuestionAnswerType type;
    private String text;
    private Float marks;
    /**
     * Serializing a Question also serializes each OptionData here, so OptionData must itself be
     * Serializable.
     */
    private ArrayList<CreatingMCQsAdapter.OptionData> options;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public QuestionAnswerType getType() {
        return type;
    }

    public void setType(QuestionAnswerType type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Float getMarks() {
        return marks;
    }

    public void setMarks(Float marks) {
        this.marks = marks;
    }

    public ArrayList<CreatingMCQsAdapter.OptionData> getOptions() {
        return options;
    }

    public void setOptions(ArrayList<CreatingMCQsAdapter.OptionData> options) {
        this.options = options;
    }
}
