/*
 * Obtains a shortened URL for a message board by building its long URL and posting it to an
 * external shortening API. The long URL is formatted from a configured pattern, the web domain
 * stored for the current company and the board id; the company id is sent with it as a string. The
 * API's reply supplies the short URL that is wrapped and returned.
 */
package jp.solnelio.service.messageboard;

import jp.solnelio.model.base.database.RequestCompanyHolder;
import jp.solnelio.model.directentry.sectiontohire.joboffer.WebDomainRepository;
import jp.solnelio.model.messageboard.MessageBoardId;
import jp.solnelio.model.messageboard.MessageBoardProperties;
import jp.solnelio.model.messageboard.shortenedurl.ShortenedUrl;
import jp.solnelio.model.messageboard.shortenedurl.ShortenedUrlApiRequest;
import jp.solnelio.model.messageboard.shortenedurl.ShortenedUrlApiResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service("shortenedUrlApiService")
public class ShortenedUrlApiServiceImpl implements ShortenedUrlApiService {

    @Autowired
    private MessageBoardProperties properties;

    @Autowired
    private WebDomainRepository webDomainRepository;

    @Override
    public ShortenedUrl shortenedUrl(MessageBoardId messageBoardId) {
        ShortenedUrlApiRequest request = shortenedUrlApiRequest(messageBoardId);
        // A new RestTemplate is made on each call; the request goes as the POST body to the
        // configured endpoint and the reply is mapped onto the response type.
        RestTemplate restTemplate = new RestTemplate();
        ShortenedUrlApiResponse response = restTemplate.postForObject(properties.shortenedurlApiUrl(), request,
                ShortenedUrlApiResponse.class);

        return new ShortenedUrl(response.shortUrl());
    }

    private ShortenedUrlApiRequest shortenedUrlApiRequest(MessageBoardId messageBoardId) {
        // The company id is read from RequestCompanyHolder, so one must already be set there for
        // the calling context, and a web domain must exist for it.
        Integer companyId = RequestCompanyHolder.companyId();
        String webDomain = webDomainRepository.findByCompanyId(companyId).webDomain();
        // The pattern takes the web domain as its first argument and the board id value as its
        // second.
        String longUrl = String.format(properties.urlFormat(), webDomain, messageBoardId.value());
        return new ShortenedUrlApiRequest(companyId.toString(), longUrl);
    }
}
