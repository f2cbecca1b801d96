/*
 * Builds the Spring context for the service layer. It creates one embedded H2 database, filled by
 * schema.sql and then data.sql, and puts a JdbcTemplate and a transaction manager over that same
 * DataSource. It also creates a JmsTemplate over an in-VM ActiveMQ broker. Beans are wired by
 * parameter type, so the template and the transaction manager share the one DataSource, and
 * @Transactional methods and repository queries use the same connection.
 */
package jp.solnelio;

import javax.sql.DataSource;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseBuilder;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseType;
import org.springframework.jms.connection.CachingConnectionFactory;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.transaction.annotation.EnableTransactionManagement;

import jakarta.jms.ConnectionFactory;

/**
 * サービス層の Spring 設定.
 *
 * 組み込み H2 (schema.sql, data.sql)、JdbcTemplate、トランザクション、組み込み ActiveMQ を用意します。
 */
@Configuration
@ComponentScan("jp.solnelio")
@PropertySource("classpath:application.properties")
@EnableTransactionManagement
public class AppConfig {

    @Bean
    public DataSource dataSource() {
        // generateUniqueName gives each context its own in-memory database, so two contexts in one
        // JVM do not see each other's rows. The scripts run in the order given, so data.sql can
        // use tables that schema.sql creates.
        return new EmbeddedDatabaseBuilder()
                .setType(EmbeddedDatabaseType.H2)
                .generateUniqueName(true)
                .setScriptEncoding("UTF-8")
                .addScripts("schema.sql", "data.sql")
                .build();
    }

    @Bean
    public JdbcTemplate jdbcTemplate(DataSource dataSource) {
        return new JdbcTemplate(dataSource);
    }

    @Bean
    public DataSourceTransactionManager transactionManager(DataSource dataSource) {
        return new DataSourceTransactionManager(dataSource);
    }

    /** 共有の接続が組み込みブローカーを(そのキューのメッセージごと)コンテキストの間保ちます。 */
    @Bean
    public ConnectionFactory connectionFactory() {
        // broker.persistent=false keeps queued messages only in memory, so they do not outlive the
        // broker.
        return new CachingConnectionFactory(new ActiveMQConnectionFactory("vm://localhost?broker.persistent=false"));
    }

    @Bean
    public JmsTemplate jmsTemplate(ConnectionFactory connectionFactory) {
        return new JmsTemplate(connectionFactory);
    }
}
