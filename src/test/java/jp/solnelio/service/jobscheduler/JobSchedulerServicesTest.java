/*
 * Checks that each of four job scheduler services submits its job to an HTTP stub and gets back an
 * accepted Result. The stub is started while the Spring context's properties are built, its URL is
 * handed to the application as jobscheduler.url, and it is stopped after all tests. Each test
 * passes a different id and checks acceptance, the job name and a positive job id.
 */
package jp.solnelio.service.jobscheduler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import jp.solnelio.AppConfig;
import jp.solnelio.model.jobscheduler.result.Result;
import jp.solnelio.service.jobscheduler.advertisementorderexport.AdvertisementOrderExportJobSchedulerService;
import jp.solnelio.service.jobscheduler.candidateexport.CandidateExportJobSchedulerService;
import jp.solnelio.service.jobscheduler.candidatemodifyimport.CandidateModifyImportJobSchedulerService;
import jp.solnelio.service.jobscheduler.candidateregisterimport.CandidateRegisterImportJobSchedulerService;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

import com.sun.net.httpserver.HttpServer;

import stubs.JobSchedulerStub;

@SpringJUnitConfig(AppConfig.class)
class JobSchedulerServicesTest {

    static HttpServer scheduler;

    @DynamicPropertySource
    static void schedulerUrl(DynamicPropertyRegistry registry) throws IOException {
        // The URL is built from the port the server actually listens on, so no port has to be
        // fixed in advance.
        scheduler = JobSchedulerStub.start(0);
        registry.add("jobscheduler.url", () -> "http://localhost:" + scheduler.getAddress().getPort() + "/jobs");
    }

    @AfterAll
    static void stop() {
        // A delay of 0 stops the server without waiting for open exchanges to finish.
        scheduler.stop(0);
    }

    @Autowired
    AdvertisementOrderExportJobSchedulerService advertisementOrderExport;
    @Autowired
    CandidateExportJobSchedulerService candidateExport;
    @Autowired
    CandidateModifyImportJobSchedulerService candidateModifyImport;
    @Autowired
    CandidateRegisterImportJobSchedulerService candidateRegisterImport;

    @Test
    void advertisementOrderExportIsQueued() {
        assertAccepted("advertisementOrderExport", advertisementOrderExport.start(301));
    }

    @Test
    void candidateExportIsQueued() {
        assertAccepted("candidateExport", candidateExport.start(302));
    }

    @Test
    void candidateModifyImportIsQueued() {
        assertAccepted("candidateModifyImport", candidateModifyImport.start(303));
    }

    @Test
    void candidateRegisterImportIsQueued() {
        assertAccepted("candidateRegisterImport", candidateRegisterImport.start(304));
    }

    /**
     * Shared check for every test: the job is accepted, carries the job name the test expects, and
     * has a job id above zero.
     */
    private void assertAccepted(String jobName, Result result) {
        assertTrue(result.accepted());
        assertEquals(jobName, result.jobName());
        assertTrue(result.jobId() > 0);
    }
}
