/*
 * Declares four identity-verification requests and their paired view callbacks: submitting ID card
 * details, submitting two document image URLs, loading saved verification info, and recognising
 * text in an uploaded image.
 */
package com.renmeria.liumayunli.module.mine.contract;

import com.renmeria.liumayunli.module.mine.bean.OCRResultBean;
import com.renmeria.liumayunli.module.mine.bean.ShowAuthenticationInfo1Bean;

public class CertificationContract {
    public interface View {
        void postCertificationSuccess(String message);

        void postCertificationError(String msg);

        void submitAuthenticationInfo1Success(String message);

        void submitAuthenticationInfo1Error(String msg);

        void showAuthenticationInfo1Success(ShowAuthenticationInfo1Bean showAuthenticationInfo1Bean);

        void showAuthenticationInfo1Error(String msg);

        /**
         * The type given to certificateDiscern comes back in both outcomes, so the view can tell
         * which image a result or failure belongs to.
         */
        void certificateDiscernSuccess(int type, OCRResultBean result);

        void certificateDiscernError(String msg,int type);
    }

    public interface Present {
        void postCertification(String name, String idCardNo, String idFaceAttachment, String idBackAttachment,
                               String remark);

        void submitAuthenticationInfo1(String trasportUrl, String driverlicenseUrl);

        void showAuthenticationInfo1();

        void certificateDiscern(int type, String path);
    }
}
