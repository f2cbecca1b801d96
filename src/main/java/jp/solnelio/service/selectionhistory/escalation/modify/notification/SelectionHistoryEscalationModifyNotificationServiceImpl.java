/*
 * Sends the alert mail for a modified escalation. notice builds a message from the
 * modify-escalation template and the requesting company's name, fetches the recipient list, and
 * hands both to SendMailService. The helpers form a chain: mailMessage calls parameters, which
 * calls company, which reads the company id from RequestCompanyHolder. As a result, the mail names
 * whichever company that holder reports for the current call. Recipients come from
 * CandidateEscalationNotificationRepository and do not depend on which event was changed.
 */
package jp.solnelio.service.selectionhistory.escalation.modify.notification;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.solnelio.model.base.database.RequestCompanyHolder;
import jp.solnelio.model.company.Company;
import jp.solnelio.model.company.CompanyRepository;
import jp.solnelio.model.mail.message.MailMessage;
import jp.solnelio.model.mail.template.MailTemplate;
import jp.solnelio.model.primitive.MailAddress;
import jp.solnelio.model.selectionhistory.notification.CandidateEscalationNotificationRepository;
import jp.solnelio.model.selectionhistory.notification.mailtemplate.MailTemplateRepository;
import jp.solnelio.model.selectionhistory.notification.mailtemplate.MailTemplateType;
import jp.solnelio.service.sendmail.SendMailService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("selectionHistoryEscalationModifyNotificationService")
public class SelectionHistoryEscalationModifyNotificationServiceImpl implements
        SelectionHistoryEscalationModifyNotificationService {

    @Autowired
    private CandidateEscalationNotificationRepository notificationRepository;

    @Autowired
    private MailTemplateRepository mailTemplateRepository;

    @Autowired
    private SendMailService sendMailService;

    @Autowired
    private CompanyRepository companyRepository;

    @Override
    public void notice() {
        // The message is built before recipients are looked up, so a failure in the template or
        // company lookup ends notice before the address query runs.
        MailMessage message = mailMessage();
        List<MailAddress> distinationMailAddresses = distinationMailAddresses();
        sendMailService.send(message, distinationMailAddresses);
    }

    /**
     * 送信先メールアドレス
     * 
     * @return
     */
    private List<MailAddress> distinationMailAddresses() {
        return notificationRepository.distinationMailAddresses();
    }

    /**
     * 送信Mailメッセージ
     * 
     * @return
     */
    private MailMessage mailMessage() {
        Map<String, String> parameters = parameters();
        MailTemplate template = template();
        return new MailMessage(template, parameters);
    }

    /**
     * メールテンプレート
     * 
     * @return
     */
    private MailTemplate template() {
        // Choosing MODIFY_CANDIDATE_ESCALATION_NOTIFICATION is the only thing that sets this mail
        // apart from the register-escalation alert.
        return mailTemplateRepository.find(MailTemplateType.MODIFY_CANDIDATE_ESCALATION_NOTIFICATION);
    }

    /**
     * メールテンプレートパラメータ
     * 
     * @return
     */
    private Map<String, String> parameters() {

        Company company = company();

        Map<String, String> parameters = new HashMap<String, String>();
        // The only template parameter is the company name, stored under the key 企業名.
        parameters.put("企業名", company.name());
        return parameters;

    }

    /**
     * リクエストユーザーの企業情報
     * 
     * @return
     */
    private Company company() {
        Integer requestCompanyId = RequestCompanyHolder.companyId();
        return companyRepository.findById(requestCompanyId);
    }

}
