/*
 * Checks how the mail service turns one templated message into mail request rows for different
 * recipients. The recipients covered are a single destination, a list of addresses, a shop by
 * section id, a shop together with the hiring shop, role addresses, the supervisors in charge of
 * sections, and a candidate's addresses. Addresses are read back sorted alphabetically, so the
 * assertions check which rows exist, not the order they were sent in.
 */
package jp.solnelio.service.sendmail;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;

import jp.solnelio.AppConfig;
import jp.solnelio.model.mail.destination.Destination;
import jp.solnelio.model.mail.message.MailMessage;
import jp.solnelio.model.mail.template.MailTemplate;
import jp.solnelio.model.primitive.MailAddress;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;
import org.springframework.transaction.annotation.Transactional;

@SpringJUnitConfig(AppConfig.class)
@Transactional
class SendMailServiceTest {

    @Autowired
    private SendMailService service;

    @Autowired
    private JdbcTemplate jdbc;

    private MailMessage message() {
        // The subject and body placeholders are filled from the map, but the shop-name placeholder
        // has no entry. It stays literal for a plain destination, and only the shop sends fill it.
        return new MailMessage(new MailTemplate("${件名}", "${宛先店舗名}: ${本文}"), Map.of("件名", "お知らせ", "本文", "登録"));
    }

    private List<String> addresses() {
        return jdbc.queryForList("SELECT mail_address FROM mail_request ORDER BY mail_address", String.class);
    }

    @Test
    void sendStoresOneRequestWithFilledSubjectAndBody() {
        Integer id = service.send(message(), new Destination(new MailAddress("a@example.jp")));

        Map<String, Object> row = jdbc.queryForMap("SELECT mail_address, subject, body FROM mail_request WHERE id = ?", id);
        assertEquals("a@example.jp", row.get("MAIL_ADDRESS"));
        assertEquals("お知らせ", row.get("SUBJECT"));
        assertEquals("${宛先店舗名}: 登録", row.get("BODY"));
    }

    @Test
    void sendToAddressesStoresOneRequestEach() {
        // One request per address in the list, so two addresses give two rows.
        service.send(message(), List.of(new MailAddress("a@example.jp"), new MailAddress("b@example.jp")));

        assertEquals(List.of("a@example.jp", "b@example.jp"), addresses());
    }

    @Test
    void sendToShopFillsTheRecipientShopName() {
        // Section id 11 resolves to that shop's address, and its name fills the placeholder.
        service.sendToShop(message(), 11);

        assertEquals(List.of("shinjuku@solnelio.example"), addresses());
        assertEquals("新宿店: 登録", jdbc.queryForObject("SELECT body FROM mail_request", String.class));
    }

    @Test
    void sendToShopAndHiringShopReachesTheHiringShopToo() {
        service.sendToShopAndHiringShop(message(), 11);

        assertEquals(List.of("shibuya@solnelio.example", "shinjuku@solnelio.example"), addresses());
        // Both bodies name section 11's shop, including the copy sent to the other shop.
        assertEquals(List.of("新宿店: 登録", "新宿店: 登録"), jdbc.queryForList("SELECT body FROM mail_request", String.class));
    }

    @Test
    void sendToHrAndCenterReachTheirRoles() {
        service.sendToHr(message());
        service.sendToAdvertisementOrderCenter(message());

        assertEquals(List.of("hr@solnelio.example", "media-center@solnelio.example"), addresses());
    }

    @Test
    void sendToSvReachesTheSvInChargeOfTheSections() {
        service.sendToSv(message(), 11);
        assertEquals(List.of("sv-tokyo@solnelio.example"), addresses());

        jdbc.update("DELETE FROM mail_request");
        // Sections 10 and 12 are expected to reach two different supervisors, one row each.
        service.sendToSv(message(), List.of(10, 12));
        assertEquals(List.of("sv-kanagawa@solnelio.example", "sv-tokyo@solnelio.example"), addresses());
    }

    @Test
    void sendToCandidateReachesEachOfItsAddresses() {
        jdbc.update("INSERT INTO candidate (id, name, mail_address, mobile_mail_address) VALUES (90, '佐藤', 'pc@example.jp', 'mobile@example.jp')");
        jdbc.update("INSERT INTO candidate (id, name, mail_address) VALUES (91, '鈴木', 'only@example.jp')");
        // Candidate 90 has two distinct addresses, 91 has one, and 92 has the same address twice.
        // The four expected rows mean a missing mobile address adds nothing and a repeated address
        // is sent once.
        jdbc.update("INSERT INTO candidate (id, name, mail_address, mobile_mail_address) VALUES (92, '田中', 's@example.jp', 's@example.jp')");

        service.sendToCandidate(message(), 90);
        service.sendToCandidate(message(), 91);
        service.sendToCandidate(message(), 92);

        assertEquals(List.of("mobile@example.jp", "only@example.jp", "pc@example.jp", "s@example.jp"), addresses());
    }
}
