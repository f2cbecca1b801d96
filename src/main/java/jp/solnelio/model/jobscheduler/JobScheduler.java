package jp.solnelio.model.jobscheduler;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * ジョブスケジューラ.
 *
 * ジョブを POST で受け付けるURLは application.properties の jobscheduler.url です。
 */
@Component
public class JobScheduler {

    /**
     * There is no default value, so startup fails if jobscheduler.url is missing.
     */
    @Value("${jobscheduler.url}")
    private String url;

    public String url() {
        return url;
    }
}
