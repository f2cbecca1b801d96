/*
 * Runs the service layer once from the command line. It starts the context, sets the login user
 * and company the way a web filter would, sends one templated mail and writes one
 * personal-information log entry. It then prints the rows of mail_request and
 * personal_information_operational_log. The login user and company are set before any service call
 * and match the rows of data.sql.
 */
package jp.solnelio;

import java.util.Map;

import jp.solnelio.model.access.Access;
import jp.solnelio.model.base.database.RequestCompanyHolder;
import jp.solnelio.model.callcenterloginuser.Account;
import jp.solnelio.model.callcenterloginuser.Credential;
import jp.solnelio.model.callcenterloginuser.LoginEventUser;
import jp.solnelio.model.callcenterloginuser.LoginEventUserHelper;
import jp.solnelio.model.callcenterloginuser.PersonName;
import jp.solnelio.model.callcenterloginuser.Role;
import jp.solnelio.model.mail.message.MailMessage;
import jp.solnelio.model.mail.template.MailTemplate;
import jp.solnelio.service.personalinformation.operationallog.entry.EntryExportLoggingService;
import jp.solnelio.service.sendmail.SendMailService;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * サービス層の使用例.
 *
 * Webフロントエンドと同じく、ログインユーザと企業を設定してからサービスを呼び出し、保存された行を表示します。
 */
public class Example {

    public static void main(String[] args) {
        // try-with-resources closes the context at the end, which destroys its beans, including
        // the embedded database.
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(AppConfig.class)) {
            // what a web filter does for each request: the login user and company of data.sql
            LoginEventUserHelper.setLoginUser(new LoginEventUser(1, new PersonName("山田 花子"),
                    new Account(new Credential(new Role("CALLCENTER"))), "secret01", "operator01@solnelio.example"));
            RequestCompanyHolder.setCompanyId(1);

            // The map supplies only the 本文 placeholder. 宛先店舗名 appears in both the subject and the
            // body but is not in the map.
            MailMessage message = new MailMessage(new MailTemplate("${宛先店舗名} 様へのお知らせ",
                    "${宛先店舗名} 様\n${本文}"), Map.of("本文", "面接日程が登録されました。"));
            context.getBean(SendMailService.class).sendToShopAndHiringShop(message, 11);
            context.getBean(EntryExportLoggingService.class).logging(new Access("PC"), 1);

            JdbcTemplate jdbc = context.getBean(JdbcTemplate.class);
            System.out.println("mail_request:");
            // Ordering by id makes the printed order stable; each row prints as a column-to-value
            // map.
            jdbc.queryForList("SELECT id, mail_address, subject FROM mail_request ORDER BY id")
                    .forEach(row -> System.out.println("  " + row));
            System.out.println("personal_information_operational_log:");
            // There is no ORDER BY here, so these rows print in whatever order the database
            // returns them.
            jdbc.queryForList("SELECT user_id, user_name, role, access, operation_type, entry_id"
                    + " FROM personal_information_operational_log").forEach(row -> System.out.println("  " + row));
        }
    }
}
