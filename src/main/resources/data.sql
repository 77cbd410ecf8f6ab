INSERT INTO collection_attribute_entity (name, type, description, default_value, rule, nullable) VALUES
('EMAIL_NOTIFICATION_CONFIG', 'JSON', 'Config of the email notification strategy', '{"className":"com.renvazo.strategyimpl.DefaultEmailNotificationStrategyImpl"}', NULL, TRUE),
('SMS_NOTIFICATION_CONFIG', 'JSON', 'Config of the SMS notification strategy', '{"className":"com.renvazo.strategyimpl.DefaultSmsNotificationStrategyImpl"}', NULL, TRUE);

INSERT INTO event_action_attribute_entity (id, event_name, event_description, event_service_name, event_notification_name, action_name, action_description, action_configname, action_template) VALUES
('1', 'USER_INVITEUSER', 'A user is invited', 'user', 'inviteUser', 'USER_INVITEUSER_EMAIL', 'Email to the invited user', 'EMAIL_NOTIFICATION_CONFIG', 'user-invite-email'),
('2', 'USER_INVITEUSER', 'A user is invited', 'user', 'inviteUser', 'USER_INVITEUSER_SMS', 'SMS to the invited user', 'SMS_NOTIFICATION_CONFIG', 'user-invite-sms');
