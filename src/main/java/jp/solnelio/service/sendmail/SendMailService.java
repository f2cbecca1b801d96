package jp.solnelio.service.sendmail;

import java.util.List;

import jp.solnelio.model.mail.destination.Destination;
import jp.solnelio.model.mail.destination.DestinationList;
import jp.solnelio.model.mail.message.MailMessage;
import jp.solnelio.model.primitive.MailAddress;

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
public interface SendMailService {

    /**
     * メッセージ、宛先を指定してMailMessageRequestを作成し、保存します。
     *
     * @param destination 宛先
     * @param message 送信するメッセージ
     * @return リクエストの作成結果(成功時リクエストのID、失敗時null)
     */
    public Integer send(MailMessage message,Destination destination);

    /**
     * メッセージ、宛先リストを指定してMailMessageRequestを作成し、保存します。
     *
     * @param destinationList 宛先リスト
     * @param message 送信するメッセージ
     */
    public void send(MailMessage message, DestinationList destinationList);

    /**
     * メッセージ、宛先リストを指定してMailMessageRequestを作成し、保存します。
     *
     * @param addresses 宛先アドレスの一覧
     * @param message 送信するメッセージ
     */
    public void send(MailMessage message, List<MailAddress> addresses);

    /**
     * 本社宛のメールを作成します。<br>
     * 担当エリアの指定を行いません。
     *
     * @param message 送信するメッセージ
     */
    public void sendToHr(MailMessage message);

    /**
     * SV宛のメールを作成します。
     *
     * @param message 送信するメッセージ
     * @param sectionToHireId 店舗のID
     */
    public void sendToSv(MailMessage message,Integer sectionToHireId);

    /**
     * SV宛のメールを作成します。
     *
     * @param message 送信するメッセージ
     * @param sectionToHireIds 店舗のIDリスト
     */
    public void sendToSv(MailMessage message,List<Integer> sectionToHireIds);

    /**
     * 店舗宛のメールを作成します。
     *
     * @param message 送信するメッセージ
     * @param sectionToHireId 店舗のID
     */
    public void sendToShop(MailMessage message,Integer sectionToHireId);

    /**
     * 店舗(及び店舗の雇用店舗)宛のメールを作成します。
     *
     * @param message 送信するメッセージ
     * @param sectionToHireId 店舗のID
     */
    public void sendToShopAndHiringShop(MailMessage message,Integer sectionToHireId);

    /**
     * 広告発注センター宛のメールを作成します。
     *
     * @param message 送信するメッセージ
     */
    public void sendToAdvertisementOrderCenter(MailMessage message);

    /**
     * 求職者宛のメールを作成します。
     *
     * @param message 送信するメッセージ
     * @param candidateId 求職者のID
     */
    public void sendToCandidate(MailMessage message,Integer candidateId);

}
