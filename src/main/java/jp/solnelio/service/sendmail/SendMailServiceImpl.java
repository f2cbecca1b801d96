package jp.solnelio.service.sendmail;

import java.util.List;
import java.util.Map;

import jp.solnelio.model.mail.destination.Destination;
import jp.solnelio.model.mail.destination.DestinationList;
import jp.solnelio.model.mail.destination.DestinationRepository;
import jp.solnelio.model.mail.message.MailMessage;
import jp.solnelio.model.mail.message.MailMessageRepository;
import jp.solnelio.model.mail.parameter.MailParameterRepository;
import jp.solnelio.model.primitive.MailAddress;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * メール送信用サービス.
 *
 * メール送信に関する各種メソッドを提供します。<br>
 * 作成したMailMessage、または既存の宛先で送信を行います。<br>
 * 宛先の確定はこの用途ごとのこのサービス内で完結し、システム標準の項目のみをメールメッセージのマップパラメータに書き込みます。<br>
 *
 *
 * 各メールメッセージのビュー名、パラメータキーの名称は対応しているMailMessageIDを含む合理的なものを使用するようにして下さい。
 *
 */
@Service("sendMailService")
public class SendMailServiceImpl implements SendMailService{

    /** 宛先取得用リポジトリ */
    @Autowired private DestinationRepository destinationRepository;

    /** MailMessageを利用するためのリポジトリ */
    @Autowired private MailMessageRepository mailMessageRepository;

    /** パラメータ取得用リポジトリ */
    @Autowired private MailParameterRepository mailParameterRepository;

    /**
     * メッセージ、宛先を指定してMailMessageRequestを作成し、保存します。
     *
     * @param destination 宛先
     * @param message 送信するメッセージ
     * @return リクエストの作成結果(成功時リクエストのID、失敗時null)
     */
    @Override
    public Integer send(MailMessage message, Destination destination) {
            // Returns the repository's result as is: the request ID on success, or null on
            // failure.
            return mailMessageRepository.request(message, destination);
    }

    /**
     * メッセージ、宛先リストを指定してMailMessageRequestを作成し、保存します。
     *
     * @param destinationList 宛先リスト
     * @param message 送信するメッセージ
     */
    @Override
    public void send(MailMessage message, DestinationList destinationList) {
        // One request is saved per destination, and the IDs are discarded. An empty list saves
        // nothing, and a null list throws NullPointerException.
        for(Destination d : destinationList.destinations()){
            mailMessageRepository.request(message, d);
        }
    }

    /**
     * メッセージ、宛先リストを指定してMailMessageRequestを作成し、保存します。
     *
     * @param addresses 宛先アドレスの一覧
     * @param message 送信するメッセージ
     */
    @Override
    public void send(MailMessage message, List<MailAddress> addresses) {
        // Each address is wrapped in its own Destination, so N addresses save N separate requests.
        for(MailAddress addr : addresses){
            mailMessageRepository.request(message, new Destination(addr));
        }
    }

    /**
     * 本社宛のメールを作成します。<br>
     * 担当エリアの指定を行いません。
     *
     * @param message 送信するメッセージ
     */
    @Override
    public void sendToHr(MailMessage message){
        // No area is given, so the recipients are exactly what hrUsers() returns.
        send(message,destinationRepository.hrUsers());
    }

    /**
     * SV宛のメールを作成します。
     *
     * @param message 送信するメッセージ
     * @param sectionToHireId 店舗のID
     */
    @Override
    public void sendToSv(MailMessage message, Integer sectionToHireId){
        send(message,destinationRepository.svUsers(sectionToHireId));
    }

    /**
     * SV宛のメールを作成します。
     *
     * @param message 送信するメッセージ
     * @param sectionToHireIds 店舗のIDリスト
     */
    @Override
    public void sendToSv(MailMessage message, List<Integer> sectionToHireIds) {
        // The SVs of all the given sections are gathered into one list before sending.
        send(message, destinationRepository.svUsers(sectionToHireIds));
    }

    /**
     * 店舗宛のメールを作成します。
     *
     * @param message 送信するメッセージ
     * @param sectionToHireId 店舗のID
     */
    @Override
    public void sendToShop(MailMessage message, Integer sectionToHireId) {
        DestinationList destinationList = destinationRepository.shopUsers(sectionToHireId);
        // Every shop recipient gets the same parameters, because the name is looked up by the
        // given sectionToHireId rather than per recipient.
        final Map<String, String> params = shopParameters(message, sectionToHireId);
        // A new MailMessage is built from the original plus the parameters, and only that copy is
        // sent to the list.
        send(new MailMessage(message, params), destinationList);
    }

    /**
     * 店舗(及び店舗の雇用店舗)宛のメールを作成します。
     *
     * @param message 送信するメッセージ
     * @param sectionToHireId 店舗のID
     */
    @Override
    public void sendToShopAndHiringShop(MailMessage message, Integer sectionToHireId) {
        DestinationList destinationList = destinationRepository.shopAndHiringShopUsers(sectionToHireId);
        // This uses the same shop name as sendToShop, even though the list may also include users
        // of the hiring shop.
        final Map<String, String> params = shopParameters(message, sectionToHireId);
        send(new MailMessage(message, params), destinationList);
    }

    /**
     * 広告発注センター宛のメールを作成します。
     *
     * @param message 送信するメッセージ
     */
    @Override
    public void sendToAdvertisementOrderCenter(MailMessage message){
        send(message,destinationRepository.mediaCenterUsers());
    }

    /**
     * 求職者宛のメールを作成します。
     *
     * @param message 送信するメッセージ
     * @param candidateId 求職者のID
     */
    @Override
    public void sendToCandidate(MailMessage message,Integer candidateId){
        // The candidate's destinations come from the candidate ID, and no parameters are added to
        // the message.
        send(message,destinationRepository.candidate(candidateId));
    }

    /** 宛先を参照する店舗について送信するのに適したパラメータを返します。 */
    private Map<String,String> shopParameters(MailMessage message, Integer sectionToHireId) {
        // The name is written into the map returned by message.parameters(), so the entry is added
        // to whatever map that call hands back.
        final Map<String,String> params = message.parameters();
        // The recipient shop name goes under the fixed key "宛先店舗名", so mail views for shop
        // recipients must read that exact key.
        params.put("宛先店舗名", mailParameterRepository.recipientNameBySectionToHireId(sectionToHireId));
        return params;
    }


}
