package com.rentetra.xinshidai.entity;

/**
 * Request body with two string fields. image_best keeps its underscore in both the field and the
 * accessor names.
 */
public class LivenessRequest extends BaseRequest{
    private String delta;
    private String image_best;

    public String getDelta() {
        return delta;
    }

    public void setDelta(String delta) {
        this.delta = delta;
    }

    public String getImage_best() {
        return image_best;
    }

    public void setImage_best(String image_best) {
        this.image_best = image_best;
    }
}
