/*
 * Tests the two ways an advertisement order export request is submitted. The current service
 * stores the request and posts a map message to a JMS queue. The obsolete service stores it and
 * queues a job on an HTTP job scheduler. A stub server is started, and the scheduler URL is
 * pointed at it, before the Spring context loads. Each test logs in first, because the stored row
 * keeps the login user id.
 */
package jp.solnelio.service.advertisementorderexport.request;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.time.LocalDate;
import java.util.Map;

import jp.solnelio.AppConfig;
import jp.solnelio.TestLogin;
import jp.solnelio.model.advertisementorderexport.request.criteria.RequestCriteria;
import jp.solnelio.service.advertisementorderexport.request.obsoleterequest.ObsoleteAdvertisementOrderExportRequestService;
import jp.solnelio.service.jobscheduler.advertisementorderexport.AdvertisementOrderExportJobSchedulerService;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;
import org.springframework.transaction.annotation.Transactional;

import com.sun.net.httpserver.HttpServer;

import jakarta.jms.MapMessage;
import stubs.JobSchedulerStub;

@SpringJUnitConfig(AppConfig.class)
@Transactional
class AdvertisementOrderExportRequestServicesTest {

    /**
     * Export criteria with ordered_from 2026-12-01 and no end date, which assertStored checks as
     * ordered_to IS NULL.
     */
    private static final RequestCriteria CRITERIA = new RequestCriteria(LocalDate.of(2026, 12, 1), null);

    /**
     * Static because the static DynamicPropertySource and AfterAll methods must share the one
     * server.
     */
    private static HttpServer scheduler;

    @DynamicPropertySource
    static void schedulerUrl(DynamicPropertyRegistry registry) throws IOException {
        // Port 0 lets the operating system pick a free port; the real port is then read back from
        // the server address.
        scheduler = JobSchedulerStub.start(0);
        registry.add("jobscheduler.url", () -> "http://localhost:" + scheduler.getAddress().getPort() + "/jobs");
    }

    @AfterAll
    static void stop() {
        // Stops the stub with no delay once all tests have run.
        scheduler.stop(0);
    }

    @Autowired
    private AdvertisementOrderExportRequestService requestService;

    @Autowired
    private ObsoleteAdvertisementOrderExportRequestService obsoleteRequestService;

    @Autowired
    private AdvertisementOrderExportJobSchedulerService jobSchedulerService;

    @Autowired
    private JmsTemplate jmsTemplate;

    @Autowired
    private JdbcTemplate jdbc;

    @Value("${advertisementorderexport.request.queue}")
    private String queue;

    @BeforeEach
    void login() {
        TestLogin.login();
    }

    @Test
    void requestIsStoredAndSentToTheExportQueue() throws Exception {
        requestService.request(CRITERIA, 2);

        // Waits up to 5000 ms for the message to reach the queue.
        jmsTemplate.setReceiveTimeout(5000);
        MapMessage message = (MapMessage) jmsTemplate.receive(queue);
        // The request type passed to request, 2, travels in the message together with the id of
        // the stored row.
        assertEquals(2, message.getObject("requestType"));
        assertStored((Integer) message.getObject("requestId"));
    }

    @Test
    void obsoleteRequestIsStoredAndTheExportJobQueuedOnTheScheduler() {
        obsoleteRequestService.request(CRITERIA);

        // The newest row's id is taken to be the one this request created.
        Integer requestId = jdbc.queryForObject("SELECT MAX(id) FROM advertisement_order_export_request", Integer.class);
        assertStored(requestId);
        // the stand-in numbers the jobs it queues from 1: the request's job came first
        assertEquals(2, jobSchedulerService.start(requestId).jobId());
    }

    private void assertStored(Integer requestId) {
        // Login user 1 comes from TestLogin; ordered_from and the null ordered_to come from
        // CRITERIA.
        assertEquals(Map.of("LOGIN_USER_ID", 1, "ORDERED_FROM", java.sql.Date.valueOf("2026-12-01")),
                jdbc.queryForMap("SELECT login_user_id, ordered_from FROM advertisement_order_export_request"
                        + " WHERE id = ? AND ordered_to IS NULL", requestId));
    }
}
