/*
 * Contract for writing uploaded parts to the storage paths held by a list of article files.
 */
package jp.solnelio.service.advertisementorderresult.upload;

import java.util.List;

import jp.solnelio.model.advertisementorderresult.articlefile.ArticleFileList;

import org.springframework.web.multipart.MultipartFile;

public interface AdvertisementOrderResultUploadService {

	void upload(ArticleFileList articleFiles,
			List<MultipartFile> multipartFiles);

}
