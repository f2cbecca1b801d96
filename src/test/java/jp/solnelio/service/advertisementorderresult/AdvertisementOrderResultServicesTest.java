/*
 * Exercises the register, modify and upload services for advertisement order results against the
 * database. The class is @Transactional, so Spring rolls back every row written by order() and by
 * the services after each test. Each test starts from order 600 with one result row, two
 * workplaces and one stored article file. It builds an ArticleFileList rooted at the JUnit temp
 * folder, calls one service and reads the tables back through JdbcTemplate. Register and modify
 * are expected to queue mail requests when a file carries the second constructor flag, and none
 * when no file does. The upload test checks where each multipart file lands on disk.
 */
package jp.solnelio.service.advertisementorderresult;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.List;
import java.util.Set;

import jp.solnelio.AppConfig;
import jp.solnelio.model.advertisementorderresult.AdvertisementOrderResult;
import jp.solnelio.model.advertisementorderresult.articlefile.ArticleFile;
import jp.solnelio.model.advertisementorderresult.articlefile.ArticleFileList;
import jp.solnelio.service.advertisementorderresult.modify.AdvertisementOrderResultModifyService;
import jp.solnelio.service.advertisementorderresult.register.AdvertisementOrderResultRegisterService;
import jp.solnelio.service.advertisementorderresult.upload.AdvertisementOrderResultUploadService;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;
import org.springframework.transaction.annotation.Transactional;

@SpringJUnitConfig(AppConfig.class)
@Transactional
class AdvertisementOrderResultServicesTest {

    /** order 600 has workplaces of section 10 (SV area 1) and section 12 (SV area 2) */
    private static final Set<String> EVERY_GROUP = Set.of("shibuya@solnelio.example", "yokohama@solnelio.example",
            "sv-tokyo@solnelio.example", "sv-kanagawa@solnelio.example", "media-center@solnelio.example",
            "hr@solnelio.example");

    @Autowired
    private AdvertisementOrderResultRegisterService registerService;

    @Autowired
    private AdvertisementOrderResultModifyService modifyService;

    @Autowired
    private AdvertisementOrderResultUploadService uploadService;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * JUnit gives each test a fresh directory, and files() uses it as the list's root, so uploads
     * are written under folder/600 and never collide between tests.
     */
    @TempDir
    private Path folder;

    /**
     * Runs inside the test transaction, so the fixed ids 600 can be reused by every test without
     * clashing.
     */
    @BeforeEach
    void order() {
        jdbc.update("INSERT INTO advertisement_order (id, item_id, publication_date, order_status, ordered_at)"
                + " VALUES (600, 500, DATE '2026-12-01', 'ORDERED', CURRENT_TIMESTAMP)");
        jdbc.update("INSERT INTO advertisement_order_article (advertisement_order_id, workplace_id) VALUES (600, 500), (600, 502)");
        // The seeded result already has id 600, which lets the register test tell the newly
        // inserted row apart by excluding that id.
        jdbc.update("INSERT INTO advertisement_order_result (id, advertisement_order_id, published_on, application_count)"
                + " VALUES (600, 600, DATE '2026-12-01', 0)");
        // The existing old.pdf row lets the tests see whether a service appends to the stored
        // files or keeps them.
        jdbc.update("INSERT INTO article_file (advertisement_order_id, file_name) VALUES (600, 'old.pdf')");
    }

    /**
     * Uses 600 as the list's order id, the same value every test passes separately as the
     * service's last argument.
     */
    private ArticleFileList files(ArticleFile... files) {
        return new ArticleFileList(folder.toString(), 600, List.of(files));
    }

    private List<String> mailAddresses() {
        return jdbc.queryForList("SELECT mail_address FROM mail_request", String.class);
    }

    /**
     * Ordered by id, so the assertions also check the order in which rows were inserted.
     */
    private List<String> storedFiles() {
        return jdbc.queryForList("SELECT file_name FROM article_file WHERE advertisement_order_id = 600 ORDER BY id", String.class);
    }

    @Test
    void registerStoresResultAndFilesAndMailsEveryGroup() {
        // Removes the seeded old.pdf so the stored list holds exactly the two registered names.
        jdbc.update("DELETE FROM article_file");
        registerService.register(new AdvertisementOrderResult(null, LocalDate.of(2026, 12, 1), 3),
                files(new ArticleFile("a.pdf", true, false), new ArticleFile("b.pdf", false, false)), 600);

        // queryForObject fails unless exactly one row matches, so this also checks that register
        // inserted a single new result row for order 600.
        assertEquals(3, jdbc.queryForObject(
                "SELECT application_count FROM advertisement_order_result WHERE advertisement_order_id = 600 AND id <> 600", Integer.class));
        assertEquals(List.of("a.pdf", "b.pdf"), storedFiles());
        // The size check catches duplicate mails to one address, which the set comparison on the
        // next line would hide.
        assertEquals(EVERY_GROUP.size(), mailAddresses().size());
        assertEquals(EVERY_GROUP, Set.copyOf(mailAddresses()));
        String shopBody = jdbc.queryForObject("SELECT body FROM mail_request WHERE mail_address = 'shibuya@solnelio.example'", String.class);
        assertTrue(shopBody.startsWith("渋谷店 ご担当者様"), shopBody);
        // The mail body lists the file names one per line, in the order they were given.
        assertTrue(shopBody.contains("a.pdf\nb.pdf"), shopBody);
        assertTrue(shopBody.contains("求人誌 1/4ページ"), shopBody);
    }

    @Test
    void registerWithoutUploadMailsNobody() {
        // No file has the second flag set, and the result carries a null published date and a
        // count of zero.
        registerService.register(new AdvertisementOrderResult(null, null, 0), files(new ArticleFile("a.pdf", false, false)), 600);

        // old.pdf keeps its row and a.pdf follows it, so register adds file rows without removing
        // the existing ones.
        assertEquals(List.of("old.pdf", "a.pdf"), storedFiles());
        assertEquals(List.of(), mailAddresses());
    }

    @Test
    void modifyChangesResultAndFilesAndMailsEveryGroup() {
        // old.pdf carries the third flag and new.pdf the second, and the result's id 600 targets
        // the seeded row.
        modifyService.modifyAndNotify(new AdvertisementOrderResult(600, LocalDate.of(2026, 12, 2), 5),
                files(new ArticleFile("old.pdf", false, true), new ArticleFile("new.pdf", true, false)), 600);

        assertEquals(5, jdbc.queryForObject("SELECT application_count FROM advertisement_order_result WHERE id = 600", Integer.class));
        // The seeded old.pdf row survives and new.pdf is added after it.
        assertEquals(List.of("old.pdf", "new.pdf"), storedFiles());
        assertEquals(EVERY_GROUP, Set.copyOf(mailAddresses()));
    }

    @Test
    void modifyLeavingEveryFileUneditedMailsNobody() {
        modifyService.modifyAndNotify(new AdvertisementOrderResult(600, null, 1),
                files(new ArticleFile("old.pdf", false, true)), 600);

        // The result row is still updated even though no mail is queued.
        assertEquals(1, jdbc.queryForObject("SELECT application_count FROM advertisement_order_result WHERE id = 600", Integer.class));
        assertEquals(List.of(), mailAddresses());
    }

    @Test
    void uploadWritesEachUploadToItsFilesPath() throws Exception {
        // Entries and multipart files are paired by position: a.pdf gets "A", b.pdf gets the empty
        // upload and carries the third flag, and c.pdf gets "C".
        uploadService.upload(files(new ArticleFile("a.pdf", true, false), new ArticleFile("b.pdf", false, true),
                new ArticleFile("c.pdf", true, false)), List.of(new MockMultipartFile("file", "x.pdf", null, "A".getBytes()),
                new MockMultipartFile("file", new byte[0]), new MockMultipartFile("file", "y.pdf", null, "C".getBytes())));

        // The file is written under the order id's subfolder with the ArticleFile's name, not the
        // upload's own name x.pdf.
        assertEquals("A", Files.readString(folder.resolve("600/a.pdf")));
        // Nothing is written for the entry carrying the third flag.
        assertFalse(Files.exists(folder.resolve("600/b.pdf")));
        assertEquals("C", Files.readString(folder.resolve("600/c.pdf")));
    }
}
