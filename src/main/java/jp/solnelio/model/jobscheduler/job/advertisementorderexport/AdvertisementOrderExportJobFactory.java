/*
 * Builds scheduler jobs named advertisementOrderExport. Each job carries the given id, passed as
 * is, as its parameter.
 */
package jp.solnelio.model.jobscheduler.job.advertisementorderexport;

import jp.solnelio.model.jobscheduler.job.Job;

import org.springframework.stereotype.Component;

/**
 * 求人広告申込みエクスポートジョブのファクトリ.
 */
@Component
public class AdvertisementOrderExportJobFactory {

    private static final String JOB_NAME = "advertisementOrderExport";

    public Job create(Integer id) {
        return new Job(JOB_NAME, id);
    }
}
