/*
 * Spring component that creates a Posting for a job offer with a null id, ready for
 * PostingRepository.register.
 */
package jp.solnelio.model.posting;

import org.springframework.stereotype.Component;

/**
 * 掲載のファクトリ.
 */
@Component
public class PostingFactory {

    /** 未登録の掲載を作ります。 */
    public Posting create(Integer jobOfferId) {
        return new Posting(null, jobOfferId);
    }
}
