package com.rennonor.SchoolDiary.pojo;

/**
 * One HTTP answer as NetworkUtils returns it: the status code and the body text. Error statuses
 * come back here too, with the error body; an empty body is "".
 */
public class ResponseData {

    private int responseCode;
    private String response;

    public ResponseData(int responseCode, String response) {
        this.responseCode = responseCode;
        this.response = response;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponse() {
        return response;
    }
}
