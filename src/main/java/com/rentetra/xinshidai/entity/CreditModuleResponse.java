package com.rentetra.xinshidai.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The credit checks of a borrowing form and the state of each.
 */
public class CreditModuleResponse extends BaseResponse {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        private List<ModulesBean> modules;

        public List<ModulesBean> getModules() {
            return modules;
        }

        public void setModules(List<ModulesBean> modules) {
            this.modules = modules;
        }

        /**
         * typeX is the JSON key "type" (IDCARD, PERSON, LINKMAN, OPERATOR, ZHIMASCORE); state is
         * unauthorized, inauthentication, authorized, loseefficacy or failuer.
         */
        public static class ModulesBean {

            @SerializedName("type")
            private String typeX;
            private String state;

            public String getTypeX() {
                return typeX;
            }

            public void setTypeX(String typeX) {
                this.typeX = typeX;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }
        }
    }
}
