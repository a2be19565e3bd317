-- Test content. seq_nbr is document order within a toc tree.
insert into oecx_article values (100, 1, 5200, 'Chess', 2, 'chess');
insert into oecx_article values (200, 1, 800, 'Go', 1, 'go');

insert into oecx_toc values (1000, 100, 0, 1, null, 'Chess', 'chess', 1, 5200, 'yes',
  '<tvarint>chess game</tvarint><tvarint>&eacute;checs</tvarint>');
insert into oecx_toc values (1001, 100, 1, 2, 1000, 'History', 'history', 2, 3000, 'yes', '<p>Early play</p>');
insert into oecx_toc values (1002, 100, 2, 3, 1001, 'Origins', 'origins', 2, 1000, 'yes', '<p>India</p>');
insert into oecx_toc values (1003, 100, 1, 4, 1000, 'Rules', 'rules', 2, 1200, 'no', '');
insert into oecx_toc values (2000, 200, 0, 1, null, 'Go', 'go', 1, 800, 'yes', '<tvarint>weiqi</tvarint>');

insert into oecx_xml_assembly values (7, '<assembly><caption>Board</caption></assembly>');
insert into oecx_xml_assembly_def values (7, 70);
insert into oecx_binary values (70, 800, 600, 80, 60);

insert into oecx_author_info values (9, '<author><name>A. Player</name></author>');

insert into oecx_index_entry values (50, 1000, '<index_entry><title>chess</title></index_entry>',
  '<topicMap><topicType type="article"/><topicType type="Discard"/></topicMap>');
insert into oecx_index_entry values (51, 2000, '<index_entry><title>go</title></index_entry>',
  '<topicMap><topicType type="summary"/></topicMap>');

insert into oecx_subject_lookups values (5, 100, 101, 102, 103);
insert into oecx_edit_unit values (500, 100);
insert into oecx_edit_unit values (501, 101);
insert into oecx_edit_unit values (502, 102);
insert into oecx_edit_unit values (503, 103);

insert into eb_subj_toc_lookup values (5, 1000);
insert into ebi_subj_toc_lookup values (5, 1100);
insert into ebk_subj_toc_lookup values (5, 1200);
insert into concise_subj_toc_lookup values (5, 1300);
