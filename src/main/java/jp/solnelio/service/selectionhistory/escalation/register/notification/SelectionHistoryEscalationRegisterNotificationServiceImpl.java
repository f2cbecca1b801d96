/*
 * Sends the alert mail that follows registration of an escalated selection event. notice assembles
 * a MailMessage from the register-escalation template and a parameter map, asks
 * CandidateEscalationNotificationRepository for the recipients, and passes both to
 * SendMailService. The parameter map is filled from the company whose id RequestCompanyHolder
 * reports for the current call, looked up through CompanyRepository. The class keeps no state
 * between calls beyond its injected collaborators.
 */
package jp.solnelio.service.selectionhistory.escalation.register.notification;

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

@Service("selectionHistoryEscalationRegisterNotificationService")
public class SelectionHistoryEscalationRegisterNotificationServiceImpl implements
        SelectionHistoryEscalationRegisterNotificationService {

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
        // Building the message first means a failing template or company lookup ends notice before
        // any recipient query or send.
        MailMessage mailMessage = mailMessage();
        List<MailAddress> destinationMailAddresses = destinationMailAddresses();
        sendMailService.send(mailMessage, destinationMailAddresses);
    }

    /**
     * 送信対象のメールアドレス
     * 
     * @return
     */
    private List<MailAddress> destinationMailAddresses() {
        return notificationRepository.distinationMailAddresses();
    }

    /**
     * 送信するメールメッセージ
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
        // The template type is the only thing that sets this mail apart from the modify-escalation
        // alert.
        return mailTemplateRepository.find(MailTemplateType.REGISTER_CANDIDATE_ESCALATION_NOTIFICATION);
    }

    /**
     * テンプレートパラメータ
     * 
     * @return
     */
    private Map<String, String> parameters() {

        Company company = company();

        Map<String, String> parameters = new HashMap<String, String>();
        // A single entry, the company name under the key 企業名, is all the template receives.
        parameters.put("企業名", company.name());
        return parameters;
    }

    /**
     * メール送信時のログイン企業
     * 
     * @return
     */
    private Company company() {
        // The id is read again on every notice call, so each mail names the company tied to that
        // call.
        Integer requestCompanyId = RequestCompanyHolder.companyId();
        return companyRepository.findById(requestCompanyId);
    }

}
